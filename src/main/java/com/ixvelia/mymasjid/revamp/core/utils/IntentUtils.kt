/*
 * Intent helpers written as extensions, each with a plain-function form that takes the context or
 * activity first.
 */
package com.ixvelia.mymasjid.revamp.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixvelia.mymasjid.revamp.ui.extensions.clearTaskAndOpenActivity

/**
 * True when an installed activity resolves the intent.
 */
fun Context.canHandleIntent(intent: Intent): Boolean = intent.resolveActivity(packageManager) != null

/**
 * The extension above compiles to the same static signature, so this form needs its own JVM name.
 */
@JvmName("canHandleIntentOf")
fun canHandleIntent(context: Context, intent: Intent): Boolean = context.canHandleIntent(intent)

fun clearTaskAndOpenActivity(activity: Activity, activityClass: Class<*>) =
    activity.clearTaskAndOpenActivity(activityClass)
