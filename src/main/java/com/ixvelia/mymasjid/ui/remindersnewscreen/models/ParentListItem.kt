package com.ixvelia.mymasjid.ui.remindersnewscreen.models

import com.bignerdranch.expandablerecyclerview.model.Parent

/**
 * One prayer row of the reminders list; its single child holds the times, alarm types and
 * preference keys of that prayer's reminders.
 */
class ParentListItem(
    var prayerName: String,
    var userAdhanReminder: Int,
    var userIqamahReminder: Int,
    var prayerAlarmToggle: Boolean,
    var prayerIqamahToggle: Boolean,
    var prayerDetailModel: MutableList<ChildListItem>
) : Parent<ChildListItem> {
    override fun getChildList(): List<ChildListItem> = prayerDetailModel

    override fun isInitiallyExpanded(): Boolean = false
}
