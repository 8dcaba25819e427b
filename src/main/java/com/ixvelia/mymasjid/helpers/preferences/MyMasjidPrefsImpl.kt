/*
 * Backs the MyMasjidPrefs session and profile contract with a PrefStore passed in from outside.
 * Each getter reads one fixed key from the companion object, and each setter writes to that key,
 * with no caching or checks in between. Several members share one key, so isLoggedIn,
 * getIsLoggedIn, loggedIn, loggedOut and saveIsLoggedIn all act on the same login flag.
 */
package com.ixvelia.mymasjid.helpers.preferences

/**
 * Holds no state of its own, since every value lives in prefStore, so two instances over the same
 * store share every value.
 */
class MyMasjidPrefsImpl(private val prefStore: PrefStore) : MyMasjidPrefs {

    override fun isLoggedIn(): Boolean {
        // Calls getBoolean with only a key, so the PrefStore interface default of false is passed
        // for the read.
        return prefStore.getBoolean(IS_LOGGED_IN)
    }

    override fun getJustLoggedIn(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getAccessToken(): String? {
        // Passes the PrefStore default of an empty string, so a null result can only come from the
        // store implementation.
        return prefStore.getString(ACCESS_TOKEN)
    }

    override fun getRefreshToken(): String? {
        return prefStore.getString(REFRESH_TOKEN)
    }

    override fun getLoggedInTime(): Long {
        // Reads with the default 0L, which looks the same as a stored timestamp of 0.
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

    /**
     * Reads the same key as isLoggedIn, so the two getters in this class always agree.
     */
    override fun getIsLoggedIn(): Boolean {
        return prefStore.getBoolean(IS_LOGGED_IN)
    }

    /**
     * Stored as a Long under its own key, separate from the String id read by getMasjidId, and
     * nothing here keeps the two in step.
     */
    override fun getSelectedMasjidID(): Long {
        return prefStore.getLong(SELECTED_MASJID_ID)
    }

    override fun getUserRole(): String? {
        return prefStore.getString(USER_ROLE)
    }

    override fun getUserEmail(): String? {
        return ""
    }

    /**
     * Writes the same flag as saveIsLoggedIn(true), and loggedOut is its false counterpart.
     */
    override fun loggedIn() {
        prefStore.saveBoolean(IS_LOGGED_IN, true)
    }

    override fun loggedOut() {
        prefStore.saveBoolean(IS_LOGGED_IN, false)
    }

    override fun saveAccessToken(accessToken: String?) {
        prefStore.saveString(ACCESS_TOKEN, accessToken)
    }

    override fun saveRefreshToken(refreshToken: String?) {
        prefStore.saveString(REFRESH_TOKEN, refreshToken)
    }

    /**
     * Removes the key rather than blanking it, so a later getAccessToken returns whatever the
     * store gives for an absent key read with default "".
     */
    override fun clearAccessToken() {
        prefStore.remove(ACCESS_TOKEN)
    }

    override fun clearRefreshToken() {
        prefStore.remove(REFRESH_TOKEN)
    }

    /**
     * Stores the value unchanged, and the unit of the time is set by the caller.
     */
    override fun saveLoggedInTime(loggedIn: Long) {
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
        TODO("Not yet implemented")
    }

    override fun saveSelectedMasjidID(selectedMasjidID: Long) {
        prefStore.saveLong(SELECTED_MASJID_ID, selectedMasjidID)
    }

    /**
     * Delegates to the store's removeAll rather than removing the keys listed below one by one, so
     * what gets cleared is decided by the store.
     */
    override fun clearAll() {
        prefStore.removeAll()
    }

    override fun saveUserEmail(email: String) {
        // Not implemented in MyMasjidPrefsImpl
    }

    /**
     * These key strings match UserPrefHelper's for the same fields, so the two classes read each
     * other's values if they share a backing store. This set has no email key and no
     * just-logged-in key.
     */
    companion object {
        private const val ACCESS_TOKEN = "access_token"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val LOGGED_IN_TIME = "logged_in_time"
        private const val USER_ROLE = "user_role"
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
        private const val SELECTED_MASJID_ID = "selected_masjid_id"
    }
}
