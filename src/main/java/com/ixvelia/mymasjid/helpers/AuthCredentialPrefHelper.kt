package com.ixvelia.mymasjid.helpers

import android.content.Context

/**
 * Names the preferences file that keeps the signed-in user's credentials, apart from the app's
 * settings.
 */
class AuthCredentialPrefHelper(private val context: Context) {
    fun setPrefKey(): String = context.packageName + "_auth_credentials"
}
