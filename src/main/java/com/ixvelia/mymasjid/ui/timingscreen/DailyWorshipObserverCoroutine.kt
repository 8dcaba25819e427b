/*
 * Feeds each emitted daily worship record, or null, to a DailyWorshipRecordCollector bound to this
 * activity.
 */
package com.ixvelia.mymasjid.ui.timingscreen

internal suspend fun MainActivity.observeDailyWorship() {
    dailyWorshipViewModel.dailyWorship.collect(
        DailyWorshipRecordCollector(
            activity = this,
        ),
    )
}
