/*
 * Builds the worship item list from raw records with prepareList on Dispatchers.Default, keeping
 * that work off the caller's thread, then resumes in the caller's context.
 */
package com.ixvelia.mymasjid.ui.timingscreen

import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipEntity
import com.ixvelia.mymasjid.revamp.ui.worship.WorshipItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.prepareWorshipListInBackground(
    records: List<DailyWorshipEntity>,
): List<WorshipItem> = withContext(Dispatchers.Default) {
    prepareList(records)
}
