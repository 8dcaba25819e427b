/*
 * Applies each emitted daily worship record to the activity's screen. It sets the icon for each
 * prayer and for fasting, the done-count text, the stored record and the bottom sheet. A null
 * emission is only logged and leaves the screen as it was.
 */
package com.ixvelia.mymasjid.ui.timingscreen

import android.util.Log
import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipEntity
import com.ixvelia.mymasjid.revamp.ui.worship.PrayerStatus
import kotlinx.coroutines.flow.FlowCollector

internal class DailyWorshipRecordCollector(
    private val activity: MainActivity,
) : FlowCollector<DailyWorshipEntity?> {
    override suspend fun emit(value: DailyWorshipEntity?) {
        val record = value
        Log.e("dbRecord", "Db record is received! ${record != null}")
        record?.let {
            activity.setSalahIcon(activity.ivFajr, PrayerStatus.fromCode(it.fajr))
            activity.setSalahIcon(activity.ivDhuhr, PrayerStatus.fromCode(it.dhuhr))
            activity.setSalahIcon(activity.ivAsr, PrayerStatus.fromCode(it.asr))
            activity.setSalahIcon(activity.ivMaghrib, PrayerStatus.fromCode(it.maghrib))
            activity.setSalahIcon(activity.ivIsha, PrayerStatus.fromCode(it.isha))
            activity.setFastIcon(activity.ivFasting, PrayerStatus.fromCode(it.fasting))
            // Only the first value of the pair from getSalahCount is shown, as a count out of
            // five: a first value of 3 gives the text "3/5".
            val salahDoneCount = activity.getSalahCount(it).first.toInt()
            activity.tvSalahStatus?.text = "$salahDoneCount/5"
            // The record is stored on the activity before setBottomSheetView runs, so that call
            // can read this emission's record from mRecord.
            activity.mRecord = it
            activity.setBottomSheetView()
        }
    }
}
