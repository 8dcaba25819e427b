/*
 * Declares the read side of the session and profile preferences, with one getter per stored field:
 * Strings are nullable, while Booleans and Longs are not.
 */
package com.ixvelia.mymasjid.helpers.preferences

interface ReadableMyMasjidPrefs {

    /**
     * Both this and getIsLoggedIn exist, and MyMasjidPrefsImpl and UserPrefHelper each read the
     * same key for the two.
     */
    fun isLoggedIn(): Boolean
    fun getJustLoggedIn(): Boolean

    fun getAccessToken(): String?
    fun getRefreshToken(): String?
    fun getLoggedInTime(): Long
    fun getUserName(): String?
    fun getPhoneNumber(): String?
    fun getIsUser(): Boolean
    fun getFirstName(): String?
    fun getLastName(): String?
    fun getFullName(): String?
    fun getMasjidId(): String?
    fun getMasjidName(): String?
    fun getOrganizationName(): String?
    fun getOrganizationId(): String?

    fun getIsEmailVerified(): Boolean

    fun getIsPhoneNumberVerified(): Boolean

    fun getIsLoggedIn(): Boolean

    fun getSelectedMasjidID(): Long

    fun getUserRole(): String?
    fun getUserEmail(): String?
}
