package com.ixvelia.mymasjid.ui.launchscreen

interface LaunchView {
    /** The server answered with the lowest app version it still serves. */
    fun updateServerAppVersion(serverAppVersion: Int)

    /** No version could be had; the launch goes on with what is known. */
    fun proceed()
}
