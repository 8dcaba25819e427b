package com.ixvelia.mymasjid.models

/**
 * The server's answer to fetchAppVersion: the lowest app versions it still serves.
 */
data class AppVersion(
    var hasError: Boolean = false,
    var message: String? = "",
    var model: AppVersionModel? = AppVersionModel()
)
