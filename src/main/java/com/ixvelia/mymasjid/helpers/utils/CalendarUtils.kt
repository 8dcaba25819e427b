package com.ixvelia.mymasjid.helpers.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object CalendarUtils {

    /** A month of the current year: strInfo is its name and year, e.g. "March 2025". */
    class CalenderInfo(val strInfo: String)

    /** monthOffset is the zero-based month of the current year (0 = January). */
    fun getMonthInformation(monthOffset: Int): CalenderInfo {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, monthOffset)
        return CalenderInfo(SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.time))
    }
}
