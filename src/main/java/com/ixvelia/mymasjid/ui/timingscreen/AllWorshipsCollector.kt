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
        // withContext returns to the collecting context before listItems is set. An empty list is
        // passed on too.
        activity.listItems = activity.prepareWorshipListInBackground(records)
    }
}
