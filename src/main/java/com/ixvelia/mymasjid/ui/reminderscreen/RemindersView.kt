/*
 * The calls the reminders screen receives: progress dialog show, dismiss and a nullable Double
 * progress, finishing the activity, filling salah and iqamah fields from timing models, and
 * listing the prayers as ParentListItem rows.
 */
package com.ixvelia.mymasjid.ui.reminderscreen

import com.ixvelia.mymasjid.models.IqamahTimings
import com.ixvelia.mymasjid.models.SalahTiming
import com.ixvelia.mymasjid.ui.remindersnewscreen.models.ParentListItem

/** The reminders screen as RemindersPresenter drives it. */
interface RemindersView {
    fun showProgressDialog()
    fun dismissDialog()
    fun updateProgress(progress: Double?)
    fun finishActivity()
    fun populateSalahFields(results: SalahTiming)
    fun populateIqamahFields(iqamahTimings: IqamahTimings, salahTiming: SalahTiming)
    fun populateRecyclerView(prayers: List<ParentListItem>)
}
