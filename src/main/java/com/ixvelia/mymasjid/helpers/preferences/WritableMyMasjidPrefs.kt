/*
 * Declares the write side of the session and profile preferences, pairing with
 * ReadableMyMasjidPrefs field by field.
 */
package com.ixvelia.mymasjid.helpers.preferences

interface WritableMyMasjidPrefs {

    /**
     * In both implementations, loggedIn and loggedOut set the same flag as saveIsLoggedIn.
     */
    fun loggedIn()
    fun loggedOut()

    fun saveAccessToken(accessToken: String?)
    fun saveRefreshToken(refreshToken: String?)
    
    /**
     * How a token is cleared is left to the implementation: MyMasjidPrefsImpl removes the key, and
     * UserPrefHelper writes an empty string.
     */
    fun clearAccessToken()
    fun clearRefreshToken()

    fun saveLoggedInTime(loggedIn: Long)
    fun saveUserRole(userRole: String)
    fun saveUserName(userName: String)
    fun savePhoneNumber(phoneNumber: String)
    fun saveIsUser(isUser: Boolean)
    fun saveFirstName(firstName: String)
    fun saveLastName(lastName: String)
    fun saveFullName(fullName: String)
    fun saveMasjidId(masjidId: String)
    fun saveMasjidName(masjidName: String)
    fun saveOrganizationName(organizationName: String)
    fun saveOrganizationId(organizationId: String)

    fun saveIsEmailVerified(isEmailVerified: Boolean)

    fun saveIsPhoneNumberVerified(isPhoneNumberVerified: Boolean)

    fun saveIsLoggedIn(isLoggedIn: Boolean)

    fun saveJustLoggedIn(isLoggedIn: Boolean)

    fun saveSelectedMasjidID(selectedMasjidID: Long)

    fun clearAll()

    fun saveUserEmail(email: String)

}
