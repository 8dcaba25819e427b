package com.ixvelia.mymasjid.helpers.preferences

import com.ixvelia.mymasjid.helpers.AuthCredentialPrefHelper

/**
 * The signed-in user's credentials, kept in the preferences file that AuthCredentialPrefHelper
 * names; helpers.AuthHelper is built on it.
 */
class AuthPrefHelper(private val authCredentialPrefHelper: AuthCredentialPrefHelper)
