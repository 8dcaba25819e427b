/*
 * Feeds each emitted list of all worships to an AllWorshipsCollector bound to this activity.
 */
package com.ixvelia.mymasjid.ui.timingscreen

internal suspend fun MainActivity.observeAllWorships() {
    dailyWorshipViewModel.allWorships.collect(
        AllWorshipsCollector(
            activity = this,
        ),
    )
}
