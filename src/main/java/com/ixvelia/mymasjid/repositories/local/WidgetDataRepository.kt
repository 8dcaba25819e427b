package com.ixvelia.mymasjid.repositories.local

import com.ixvelia.mymasjid.helpers.utils.TimeUtils
import com.ixvelia.mymasjid.models.MasjidSettings
import com.ixvelia.mymasjid.models.PrimaryLanguage
import com.ixvelia.mymasjid.models.SalahTiming
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository

/**
 * The widgets' view of the stored timetable: today's times of a masjid, its labels and settings,
 * and the adhan and iqamah times to show, keyed 0 shurouq (adhan only), 1 fajr, 2 zuhr, 3 asr,
 * 4 maghrib, 5 isha.
 */
class WidgetDataRepository {

    fun getTodaySalahTiming(masjidId: String): SalahTiming? = DataBaseRepository.getTodaySalahTiming(masjidId)

    fun getTitleLabels(masjidId: String): PrimaryLanguage? = DataBaseRepository.getTitleLabels(masjidId)

    fun getMasjidSettings(masjidId: String): MasjidSettings? = DataBaseRepository.getMasjidSettings(masjidId)

    /**
     * The prayer times, one hour later when DST is applied.
     */
    fun getAdhanTimes(isDSTApplied: Boolean, salahTiming: SalahTiming): Map<Int, String> {
        val times = listOf(
            salahTiming.shouruq, salahTiming.fajr, salahTiming.zuhr,
            salahTiming.asr, salahTiming.maghrib, salahTiming.isha
        )
        return times.withIndex().associate { (key, time) ->
            key to if (isDSTApplied) TimeUtils.getDSTTime(time) else time
        }
    }

    /**
     * With the standard calculation the stored iqamah times are shown; otherwise each prayer time
     * plus the masjid's iqamah offset for it. DST adds an hour either way.
     */
    fun getIqamahTimes(
        isDSTApplied: Boolean,
        salahTiming: SalahTiming,
        standardIqamahCalculation: Boolean,
        masjidId: String
    ): Map<Int, String> {
        if (standardIqamahCalculation) {
            val iqamahTimes = listOf(
                salahTiming.iqamahFajr, salahTiming.iqamahZuhr, salahTiming.iqamahAsr,
                salahTiming.iqamahMaghrib, salahTiming.iqamahIsha
            )
            return iqamahTimes.withIndex().associate { (index, time) ->
                index + 1 to TimeUtils.convertToTime(time, 0, isDSTApplied)
            }
        }
        val offsets = DataBaseRepository.getIqamahTimingsOffsets(masjidId)
        return mapOf(
            1 to TimeUtils.convertToTime(salahTiming.fajr, offsets?.fajr, isDSTApplied),
            2 to TimeUtils.convertToTime(salahTiming.zuhr, offsets?.zuhr, isDSTApplied),
            3 to TimeUtils.convertToTime(salahTiming.asr, offsets?.asr, isDSTApplied),
            4 to TimeUtils.convertToTime(salahTiming.maghrib, offsets?.maghrib, isDSTApplied),
            5 to TimeUtils.convertToTime(salahTiming.isha, offsets?.isha, isDSTApplied)
        )
    }
}
