package com.ixvelia.mymasjid.helpers.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import io.realm.internal.SyncObjectServerFacade

object DisplayUtils {
    fun isAndroidTV(): Boolean {
        val uiModeManager = SyncObjectServerFacade.getApplicationContext()
            .getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    /** The app's own TV stick (an Amlogic board). */
    fun isMMAndroidTvStick(): Boolean = Utils.isAndroidStick()

    /** A screen at least 600dp wide at its narrowest, the size the sw600dp layouts are for. */
    fun isTablet(): Boolean =
        SyncObjectServerFacade.getApplicationContext().resources.configuration.smallestScreenWidthDp >= 600
}
