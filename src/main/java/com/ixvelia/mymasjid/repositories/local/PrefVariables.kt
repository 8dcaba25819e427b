package com.ixvelia.mymasjid.repositories.local

/**
 * Preference keys that SharedPrefRepository shares with other readers.
 */
object PrefVariables {
    const val silentMobileStartTime = "silentMobileStartTime"
    const val silentModeStartPrayer = "silentModeStartPrayer"
}
