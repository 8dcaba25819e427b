/*
 * Rows for the worship history list: a Header carrying one month's salah and fasting counts, and
 * an Item holding one day's stored worship entity.
 */
package com.ixvelia.mymasjid.revamp.ui.worship

import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipEntity

sealed class WorshipItem {
    data class Header(
        val islamicMonth: String,
        val salahOffered: Int,
        val totalSalah: Int,
        val fastingCount: Int,
        val displayStatus: Boolean
    ) : WorshipItem()

    data class Item(
        val islamicDate: String,
        val data: DailyWorshipEntity
    ) : WorshipItem()
}
