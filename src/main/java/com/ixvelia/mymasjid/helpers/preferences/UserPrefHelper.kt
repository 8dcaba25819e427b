/*
 * Stores session and profile data in a SharedPrefStore that the class builds itself, passing it
 * the value of authCredentialPrefHelper.setPrefKey() at construction. Every getter and setter maps
 * one field to one fixed key in the companion object, so the class holds no values outside the
 * store. It mirrors MyMasjidPrefsImpl key for key but also keeps an email and a just-logged-in
 * flag. It clears tokens by writing an empty string instead of removing them.
 */
package com.ixvelia.mymasjid.helpers.preferences

import com.ixvelia.mymasjid.helpers.AuthCredentialPrefHelper

class UserPrefHelper(authCredentialPrefHelper: AuthCredentialPrefHelper): MyMasjidPrefs {
    /**
     * setPrefKey() is called only here, once per instance, so a later change in what it returns
     * does not affect an existing helper.
     */
    private var prefStore: SharedPrefStore = SharedPrefStore(authCredentialPrefHelper.setPrefKey())

    override fun getIsLoggedIn(): Boolean {
        return prefStore.getBoolean(IS_LOGGED_IN)
    }

    override fun isLoggedIn(): Boolean {
        return prefStore.getBoolean(IS_LOGGED_IN)
    }

    override fun getJustLoggedIn(): Boolean {
        // Reads a flag kept apart from IS_LOGGED_IN, which within this class is set only by
        // saveJustLoggedIn and is read with the default false.
        return prefStore.getBoolean(JUST_LOGGED_IN)
    }

    override fun getAccessToken(): String? {
        return prefStore.getString(ACCESS_TOKEN)
    }

    override fun getRefreshToken(): String? {
        return prefStore.getString(REFRESH_TOKEN)
    }

    override fun saveAccessToken(accessToken: String?) {
        prefStore.saveString(ACCESS_TOKEN, accessToken)
    }

    override fun saveRefreshToken(refreshToken: String?) {
        prefStore.saveString(REFRESH_TOKEN, refreshToken)
    }

    override fun clearAccessToken() {
        // Writes an empty string rather than removing the key, so getAccessToken afterwards
        // returns "", and callers testing for a missing token must treat empty as absent.
        prefStore.saveString(ACCESS_TOKEN, "")
    }

    override fun clearRefreshToken() {
        // Uses the same empty-string write as clearAccessToken, applied to the refresh token.
        prefStore.saveString(REFRESH_TOKEN, "")
    }

    override fun getLoggedInTime(): Long {
        return prefStore.getLong(LOGGED_IN_TIME)
    }

    override fun getUserName(): String? {
        return prefStore.getString(USER_NAME)
    }

    override fun getPhoneNumber(): String? {
        return prefStore.getString(PHONE_NUMBER)
    }

    override fun getIsUser(): Boolean {
        return prefStore.getBoolean(IS_USER)
    }

    override fun getFirstName(): String? {
        return prefStore.getString(FIRST_NAME)
    }

    override fun getLastName(): String? {
        return prefStore.getString(LAST_NAME)
    }

    override fun getFullName(): String? {
        return prefStore.getString(FULL_NAME)
    }

    override fun getMasjidId(): String? {
        return prefStore.getString(MASJID_ID)
    }

    override fun getMasjidName(): String? {
        return prefStore.getString(MASJID_NAME)
    }

    override fun getOrganizationName(): String? {
        return prefStore.getString(ORGANIZATION_NAME)
    }

    override fun getOrganizationId(): String? {
        return prefStore.getString(ORGANIZATION_ID)
    }

    override fun getIsEmailVerified(): Boolean {
        return prefStore.getBoolean(IS_EMAIL_VERIFIED)
    }

    override fun getIsPhoneNumberVerified(): Boolean {
        return prefStore.getBoolean(IS_PHONE_NUMBER_VERIFIED)
    }

    override fun getSelectedMasjidID(): Long {
        // A Long-typed id under its own key, not derived from the String getMasjidId, and read
        // with the default 0L.
        return prefStore.getLong(SELECTED_MASJID_ID)
    }

    override fun getUserRole(): String? {
        return prefStore.getString(USER_ROLE)
    }

    override fun getUserEmail(): String? {
        // Reads the EMAIL key that saveUserEmail writes.
        return prefStore.getString(EMAIL)
    }

    override fun loggedIn() {
        // Sets the same key as saveIsLoggedIn(true) and leaves JUST_LOGGED_IN as it was.
        prefStore.saveBoolean(IS_LOGGED_IN, true)
    }

    override fun loggedOut() {
        prefStore.saveBoolean(IS_LOGGED_IN, false)
    }

    override fun saveLoggedInTime(loggedIn: Long) {
        // Stores the value as given, and the meaning of the number is up to the caller.
        prefStore.saveLong(LOGGED_IN_TIME, loggedIn)
    }

    override fun saveUserRole(userRole: String) {
        prefStore.saveString(USER_ROLE, userRole)
    }

    override fun saveUserName(userName: String) {
        prefStore.saveString(USER_NAME, userName)
    }

    override fun savePhoneNumber(phoneNumber: String) {
        prefStore.saveString(PHONE_NUMBER, phoneNumber)
    }

    override fun saveIsUser(isUser: Boolean) {
        prefStore.saveBoolean(IS_USER, isUser)
    }

    override fun saveFirstName(firstName: String) {
        prefStore.saveString(FIRST_NAME, firstName)
    }

    override fun saveLastName(lastName: String) {
        prefStore.saveString(LAST_NAME, lastName)
    }

    override fun saveFullName(fullName: String) {
        prefStore.saveString(FULL_NAME, fullName)
    }

    override fun saveMasjidId(masjidId: String) {
        prefStore.saveString(MASJID_ID, masjidId)
    }

    override fun saveMasjidName(masjidName: String) {
        prefStore.saveString(MASJID_NAME, masjidName)
    }

    override fun saveOrganizationName(organizationName: String) {
        prefStore.saveString(ORGANIZATION_NAME, organizationName)
    }

    override fun saveOrganizationId(organizationId: String) {
        prefStore.saveString(ORGANIZATION_ID, organizationId)
    }

    override fun saveIsEmailVerified(isEmailVerified: Boolean) {
        prefStore.saveBoolean(IS_EMAIL_VERIFIED, isEmailVerified)
    }

    override fun saveIsPhoneNumberVerified(isPhoneNumberVerified: Boolean) {
        prefStore.saveBoolean(IS_PHONE_NUMBER_VERIFIED, isPhoneNumberVerified)
    }

    override fun saveIsLoggedIn(isLoggedIn: Boolean) {
        prefStore.saveBoolean(IS_LOGGED_IN, isLoggedIn)
    }

    override fun saveJustLoggedIn(isLoggedIn: Boolean) {
        // The parameter is named isLoggedIn but is written to JUST_LOGGED_IN, so the main login
        // flag is left as it was.
        prefStore.saveBoolean(JUST_LOGGED_IN, isLoggedIn)
    }

    override fun saveSelectedMasjidID(selectedMasjidID: Long) {
        prefStore.saveLong(SELECTED_MASJID_ID, selectedMasjidID)
    }

    override fun clearAll() {
        // Clears through the store's removeAll in one call rather than key by key, so no field
        // list here has to be kept in step with it.
        prefStore.removeAll()
    }

    override fun saveUserEmail(email: String) {
        prefStore.saveString(EMAIL, email)
    }

    /**
     * These keys match MyMasjidPrefsImpl's for the shared fields, plus EMAIL and JUST_LOGGED_IN.
     * Renaming a string leaves values saved under the old string unreadable.
     */
    companion object {
        private const val ACCESS_TOKEN = "access_token"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val LOGGED_IN_TIME = "logged_in_time"
        private const val USER_ROLE = "user_role"
        private const val EMAIL = "email"
        private const val USER_NAME = "user_name"
        private const val PHONE_NUMBER = "phone_number"
        private const val IS_USER = "is_user"
        private const val FIRST_NAME = "first_name"
        private const val LAST_NAME = "last_name"
        private const val FULL_NAME = "full_name"
        private const val MASJID_ID = "masjid_id"
        private const val MASJID_NAME = "masjid_name"
        private const val ORGANIZATION_NAME = "organization_name"
        private const val ORGANIZATION_ID = "organization_id"
        private const val IS_EMAIL_VERIFIED = "is_email_verified"
        private const val IS_PHONE_NUMBER_VERIFIED = "is_phone_number_verified"
        private const val IS_LOGGED_IN = "is_logged_in"
        private const val JUST_LOGGED_IN = "just_logged_in"
        private const val SELECTED_MASJID_ID = "selected_masjid_id"
    }
}
