package com.ixvelia.mymasjid.revamp.core.utils

/**
 * Held by Koin and injected into BaseViewModel; no member of it is called yet.
 */
class CoroutineContextProvider
