package com.ixvelia.mymasjid.helpers.preferences

/**
 * The signed-in user's preferences, read and written.
 */
interface MyMasjidPrefs : ReadableMyMasjidPrefs, WritableMyMasjidPrefs
