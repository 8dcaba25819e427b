/*
 * Declares the calls through which the timing screen's presenter drives its view: loading and
 * progress feedback, leaving the screen, and system prompts whose intents the presenter builds and
 * the screen launches.
 */
package com.ixvelia.mymasjid.ui.timingscreen

import android.content.Intent
import com.ixvelia.mymasjid.models.MasjidDetails

/**
 * What MainActivityPresenter asks of the timing screen.
 */
interface MainActivityView {
    fun showLoaderScreen()
    fun showProgressDialog()
    fun dismissDialog()
    fun updateProgress(progress: Double?)
    fun finishActivity()
    fun clearWebCache()
    fun masjidDetails(masjidDetails: MasjidDetails)
    fun setMessageBubbleIcon(messageCount: Int)
    fun showLimitedConnectivityError(messageStr: String?)
    fun launchOverlayPermissionDialog(intent: Intent)
    fun launchBatteryOptimizationSettings()
    fun startScheduleAlarmActivity(intent: Intent)
}
