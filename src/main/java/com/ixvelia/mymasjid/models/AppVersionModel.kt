/*
 * Holds nullable minimum version strings for iOS and Android, each defaulting to "1".
 */
package com.ixvelia.mymasjid.models

data class AppVersionModel(
    val iOSAppMinimumVersion: String? = "1",
    val androidAppMinimumVersion: String? = "1"
)
