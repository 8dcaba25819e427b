package com.ixvelia.mymasjid.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixvelia.mymasjid.helpers.MediaPlaybackHelper

/**
 * A swiped-away alarm notification stops the sound it started.
 */
class NotificationDismissReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        MediaPlaybackHelper.stopMediaPlayback()
    }
}
