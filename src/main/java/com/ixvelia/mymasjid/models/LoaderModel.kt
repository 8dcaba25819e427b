package com.ixvelia.mymasjid.models

/**
 * Whether the timing page and the salah API have finished loading.
 */
class LoaderModel(var webPageLoaded: Boolean?, var apiLoaded: Boolean?)
