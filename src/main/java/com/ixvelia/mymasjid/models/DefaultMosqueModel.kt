package com.ixvelia.mymasjid.models

/**
 * Registers a device's push token with its selected mosque and its favourites (comma-separated
 * guids), so the server can send it their messages.
 */
data class DefaultMosqueModel(
    val deviceKey: String,
    val deviceType: Int,
    val deviceName: String,
    val defaultMasjid: String,
    val favoriteMasjid: String
)
