package com.ixvelia.mymasjid.helpers.firebase

/**
 * The Remote Config keys the launch reads (defaults in res/xml/remote_config_defaults.xml) and the
 * Analytics user property that names the selected masjid.
 */
object FirebaseProperties {
    const val VERSION_CODE = "version_code"
    const val SHOW_MAINTENANCE_DIALOG = "show_maintenance_dialog"
    const val defaultMasjid = "default_masjid"
}
