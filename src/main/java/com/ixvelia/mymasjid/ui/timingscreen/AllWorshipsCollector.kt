package com.ixvelia.mymasjid.ui.timingscreen

import android.util.Log
import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipEntity
import kotlinx.coroutines.flow.FlowCollector

internal class AllWorshipsCollector(
    private val activity: MainActivity,
) : FlowCollector<List<DailyWorshipEntity>> {
    override suspend fun emit(value: List<DailyWorshipEntity>) {
        val records = value
        Log.e("dbRecord", "All record size is: ${records.size}")
        // withContext returns to the collecting context before setListItems runs. An empty list is
        // passed on too.
        activity.setListItems(activity.prepareWorshipListInBackground(records))
    }
}
