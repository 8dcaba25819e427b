/*
 * Companion helpers that convert prayer times between "H:mm" strings, epoch milliseconds and
 * display strings, using the device's default calendar and time zone. Most parsers split the
 * string on ":" and set the hour and minute on today's Calendar, so results belong to the current
 * date and wrap across midnight. Most failures return "00:00", "" or 0L instead of throwing. The
 * updateDSTBit overloads store DST flags in SharedPrefRepository from the device's current DST
 * offset and the masjid's setting. The formatting methods get DST either as an explicit argument
 * or by checking the zone themselves.
 */
package com.ixvelia.mymasjid.helpers.utils

import android.annotation.SuppressLint
import com.ixvelia.mymasjid.models.SalahRootModel
import com.ixvelia.mymasjid.models.SalahTiming
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class TimeUtils {
    /**
     * All members are in the companion, so callers use TimeUtils.name without creating an
     * instance.
     */
    companion object {

        // Shifts a 24Hr "H:mm" time by the offset in minutes, plus one hour when DST is enabled.
        @Suppress("MagicNumber")
        fun convertToTime(salahTime: String?, offset: Int?, isDSTEnabled: Boolean?): String {
            try {
                // Null or empty input, and any exception caught below, all return "00:00".
                if (salahTime != null && salahTime.isNotEmpty()) {
                    // dropLastWhile drops trailing empty pieces, so "5:30:" still parses. Input
                    // with no colon fails at time[1] and is caught.
                    val time = salahTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val hours = time[0].toInt()
                    val minutes = time[1].toInt()
                    // Adding minutes lets Calendar roll the day. For example, "23:50" with offset
                    // 20 gives "0:10", and "0:10" with offset -20 gives "23:50".
                    val calendar = Calendar.getInstance(Locale.getDefault())
                    calendar.set(Calendar.HOUR_OF_DAY, hours)
                    calendar.set(Calendar.MINUTE, minutes)
                    // A null offset or null isDSTEnabled makes !! throw, which the catch turns
                    // into "00:00".
                    calendar.add(Calendar.MINUTE, offset!!)
                    calendar.add(Calendar.SECOND, 0)
                    if (isDSTEnabled!!) {
                        calendar.add(Calendar.HOUR_OF_DAY, 1)
                    }
                    // The hour is not padded, so a result reads "5:07" rather than "05:07". The
                    // minute is padded below.
                    val hrs = calendar.get(Calendar.HOUR_OF_DAY).toString()
                    val mins =
                        if (calendar.get(Calendar.MINUTE) < 10) "0" + calendar.get(Calendar.MINUTE).toString() else calendar.get(
                            Calendar.MINUTE
                        ).toString()

                    return "$hrs:$mins"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return "00:00"
        }

        /**
         * Converts milliseconds to time for displays
         */
        fun convertToTime(timeInMillis: String): String {
            // The millis are read in the default time zone. A non-numeric string makes toLong
            // throw, and the method returns "".
            return try {
                val cal = Calendar.getInstance()
                cal.timeInMillis = timeInMillis.toLong()
                val iqamahTimeHour = cal.get(Calendar.HOUR_OF_DAY)
                val iqamahTimeMinute = cal.get(Calendar.MINUTE)
                val iqamahHour = iqamahTimeHour.toString()
                val iqamahMins =
                    if (iqamahTimeMinute < 10) "0" + iqamahTimeMinute.toString() else iqamahTimeMinute.toString()
                "$iqamahHour:$iqamahMins"
            } catch (e: Exception) {
                ""
            }
        }

        fun getMillis(time: String, minOffset: Int) : Long {
            try {
                // An empty string gives 0L. The same value comes back from the catch on malformed
                // input, so callers cannot tell the two apart.
                if (time.isEmpty()) {
                    return 0L
                }
                val hourMinute = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                val hour = hourMinute[0].toInt()
                val minute = hourMinute[1].toInt()
                val cal = Calendar.getInstance(Locale.getDefault())
                cal.set(Calendar.HOUR_OF_DAY, hour)
                cal.set(Calendar.MINUTE, minute)
                cal.set(Calendar.SECOND, 0)
                // The offset is subtracted, so a positive minOffset moves earlier. For example,
                // "5:30" with 10 gives today's 5:20:00.
                cal.add(Calendar.MINUTE, minOffset.times(-1))
                return cal.timeInMillis
            } catch (nfe: Exception) {
                nfe.printStackTrace()
                return 0L
            }
        }

        fun getMillisWithSecondsOffset(time: String, secOffset: Int) : Long {
            try {
                if (time.isEmpty()) {
                    return 0L
                }
                val hourMinute = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                val hour = hourMinute[0].toInt()
                val minute = hourMinute[1].toInt()
                val cal = Calendar.getInstance()
                cal.set(Calendar.HOUR_OF_DAY, hour)
                cal.set(Calendar.MINUTE, minute)
                cal.set(Calendar.SECOND, 0)
                // Subtracts seconds instead of minutes. For example, "5:30" with secOffset 90
                // gives today's 5:28:30.
                cal.add(Calendar.SECOND, -secOffset)
                return cal.timeInMillis
            } catch (nfe: Exception) {
                nfe.printStackTrace()
                return 0L
            }
        }

        /**
         * Always adds exactly one hour, with no check on whether DST is in effect. "23:15" wraps
         * to "0:15".
         */
        fun getDSTTime(prayerTime: String?): String {
            try {
                if (prayerTime != null && prayerTime.isNotEmpty()) {
                    val dstTime = prayerTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val hour = dstTime[0].toInt()
                    val minute = dstTime[1].toInt()
                    val cal = Calendar.getInstance()
                    cal.set(Calendar.HOUR_OF_DAY, hour)
                    cal.set(Calendar.MINUTE, minute)
                    cal.set(Calendar.SECOND, 0)
                    cal.add(Calendar.HOUR_OF_DAY, 1)
                    val adjustedHour = cal.get(Calendar.HOUR_OF_DAY)
                    val min = cal.get(Calendar.MINUTE)
                    val minutes = if (min < 10) "0$min" else "$min"

                    return "$adjustedHour:$minutes"

                }
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            return "00:00"
        }

        /**
         * Unlike getDSTTime, this adds the hour only when the given day and month of the current
         * year fall in DST for the system zone.
         */
        fun getDSTime(day: Int?, month: Int?, prayerTime: String?): String {
            try {
                if (prayerTime != null && prayerTime.isNotEmpty()) {
                    val dstTime = prayerTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val hour = dstTime[0].toInt()
                    val minute = dstTime[1].toInt()
                    // A null month or day falls back to 10 and 21. An out-of-range day or month
                    // throws a DateTimeException, which the catch below does not handle.
                    val instant = LocalDateTime.of(
                        Calendar.getInstance().get(Calendar.YEAR),
                        month ?: 10,
                        day ?: 21,
                        hour,
                        minute,
                    )
                    val zone = ZoneId.systemDefault()
                    val zonedDateTime: ZonedDateTime = instant.atZone(zone)
                    val timeAfterDSTOff = if (zone.rules.isDaylightSavings(zonedDateTime.toInstant())) {
                        zonedDateTime.plusHours(1)
                    } else zonedDateTime
                    // "hh" gives a zero-padded 12-hour clock with no AM/PM. For example, 14:05 on
                    // a DST date becomes 15:05, which is output as "03:05".
                    val formatter = DateTimeFormatter.ofPattern("hh:mm")
                    return timeAfterDSTOff.format(formatter)
                }
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            return "00:00"
        }

        /**
         * Returns -1L for an empty string. Otherwise it returns the parsed local time in millis,
         * optionally shifted by getTimeZoneOffset.
         */
        @SuppressLint("SimpleDateFormat")
        fun getMillisFromStringDateTime(dateTimeStr: String, addTimeZoneOffset: Boolean = false): Long? {
            if (dateTimeStr.isNotEmpty()) {
                val calendar = Calendar.getInstance()
                val dateTime =
                    dateTimeStr.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                try {
                    // On a ParseException the calendar keeps the current instant, so the method
                    // returns "now" rather than failing.
                    calendar.time = sdf.parse(dateTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                val timeInMillis = calendar.timeInMillis
                return if (addTimeZoneOffset) timeInMillis + getTimeZoneOffset() else timeInMillis
            }
            return -1L
        }

        /**
         * Does nothing when responseModel is null. A missing isDstOn counts as false.
         */
        fun updateDSTBit(sharedPrefRepository: SharedPrefRepository, responseModel: SalahRootModel?) {
            responseModel?.let { model ->
                val isMasjidObservingDST = model.model?.masjidSettings?.isDstOn ?: false
                // DST counts as on only when the device calendar reports a nonzero DST offset
                // right now and the masjid observes DST.
                val isDSTOn = Calendar.getInstance().get(Calendar.DST_OFFSET) != 0 && isMasjidObservingDST
                if (isDSTOn) {
                    sharedPrefRepository.setIsDSTUpdated(true)
                    sharedPrefRepository.setIsDSTEnabled(isMasjidObservingDST)
                } else {
                    sharedPrefRepository.setIsDSTEnabled(false)
                }
                // The calendar flag follows the masjid setting alone, whether or not the device is
                // currently in DST.
                sharedPrefRepository.setIsCalendarDSTEnabled(isMasjidObservingDST)
            }

        }

        /**
         * Same rule as the model overload, but it never writes the calendar flag. A null setting
         * clears the enabled flag.
         */
        fun updateDSTBit(sharedPrefRepository: SharedPrefRepository, isMasjidObservingDST: Boolean?) {
            if (isMasjidObservingDST != null) {
                val isDSTOn = Calendar.getInstance().get(Calendar.DST_OFFSET) != 0 && isMasjidObservingDST
                if (isDSTOn) {
                    sharedPrefRepository.setIsDSTUpdated(true)
                    sharedPrefRepository.setIsDSTEnabled(isMasjidObservingDST)
                } else {
                    sharedPrefRepository.setIsDSTEnabled(false)
                }
            } else {
                sharedPrefRepository.setIsDSTEnabled(false)
            }
        }

        fun convertToDateString(milliseconds: Long) : String {
            val cal = Calendar.getInstance()
            cal.timeInMillis = milliseconds
            val dateOfMonth = cal.get(Calendar.DAY_OF_MONTH)
            val year = cal.get(Calendar.YEAR)
            // The month name is the short form in the default locale, followed by the day and
            // year, for example "<month> 5, <year>".
            return cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + " " + dateOfMonth + ", " + year
        }

        fun convertToDateTimeString(milliseconds: Long) : String {
            val cal = Calendar.getInstance()
            cal.timeInMillis = milliseconds
            val dateOfMonth = cal.get(Calendar.DAY_OF_MONTH)
            val year = cal.get(Calendar.YEAR)
            val monthName = cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
            val hourOfDay = cal.get(Calendar.HOUR_OF_DAY)
            val min = cal.get(Calendar.MINUTE)
            // The minute is padded to two digits and the hour is not, so the result looks like
            // "5-<month>-<year> 9:07".
            val minutes = if (min > 9) "$min" else "0$min"
            return dateOfMonth.toString() + "-" + monthName + "-" + year + " " + hourOfDay + ":" + minutes
        }

        fun getTimeZoneOffset(): Int {
            // Both offsets come from TimeZone and are in milliseconds. DST savings are added only
            // if the current moment is in daylight time.
            val tz = GregorianCalendar(TimeZone.getDefault())
            val offsetFromUtc =
                tz.timeZone.rawOffset + if (tz.timeZone.inDaylightTime(Date())) tz.timeZone.dstSavings else 0
            return offsetFromUtc
        }

        /**
         * Changes the given object in place and returns that same object; null in gives null out.
         */
        fun removePrecedingZero(salahTiming: SalahTiming?): SalahTiming? {
            salahTiming?.apply {
                // Only one leading zero is removed, so "05:30" becomes "5:30" and "00:15" becomes
                // "0:15".
                fajr?.let { if (it.startsWith("0")) fajr = it.substring(1) }
                zuhr?.let { if (it.startsWith("0")) zuhr = it.substring(1) }
                asr?.let { if (it.startsWith("0")) asr = it.substring(1) }
                maghrib?.let { if (it.startsWith("0")) maghrib = it.substring(1) }
                isha?.let { if (it.startsWith("0")) isha = it.substring(1) }
                shouruq?.let { if (it.startsWith("0")) shouruq = it.substring(1) }
                iqamahFajr?.let { if (it.startsWith("0")) iqamahFajr = it.substring(1) }
                iqamahZuhr?.let { if (it.startsWith("0")) iqamahZuhr = it.substring(1) }
                iqamahAsr?.let { if (it.startsWith("0")) iqamahAsr = it.substring(1) }
                iqamahMaghrib?.let { if (it.startsWith("0")) iqamahMaghrib = it.substring(1) }
                iqamahIsha?.let { if (it.startsWith("0")) iqamahIsha = it.substring(1) }
            }
            return salahTiming
        }

        /**
         * Converts "17:05" to "5:05" with no AM/PM marker. Unparseable input throws a
         * ParseException to the caller.
         */
        fun convertTo12HourFormat(time24: String): String {
            val df = SimpleDateFormat("HH:mm", Locale.US)
            val dt: Date = df.parse(time24)
            val sdf = SimpleDateFormat( "h:mm", Locale.US)
            return sdf.format(dt)
        }

    }
}
