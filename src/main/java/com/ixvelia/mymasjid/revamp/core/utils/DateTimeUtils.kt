/*
 * Converts between the server's timestamp strings, device-local display strings, and Islamic
 * (Hijrah) calendar labels, and computes time differences for token expiry, clock drift and shift
 * countdowns. Server strings carry a six-digit fraction and an offset, and SimpleDateFormat reads
 * every fraction digit as milliseconds, so each SimpleDateFormat parse of such a string first
 * passes it through toMillisFraction. Outgoing timestamps are rebuilt in that same shape by
 * printing milliseconds followed by a literal "000". The object holds no state except the mutable
 * token threshold, and each call builds its own formatters.
 */
package com.ixvelia.mymasjid.revamp.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.annotation.RequiresApi
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.TextStyle
import java.time.temporal.ChronoField
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DateTimeUtils {
    /**
     * Percentage of the token lifetime after which checkLoggedExpiryStatus reports the token as
     * due for refresh; it is a var, so it can be changed at runtime.
     */
    var TOKEN_EXPIRY_THRESHOLD = 90f
    const val TAG = "UiUtils"

    fun extractTimeAndConcatenate(input: String): String {

        // Create a DateTimeFormatter for the pattern yyyy-MM-dd HH:mm:ss.SSSSSSXXX (six-digit fraction and timezone offset)
        val formatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSSXXX")

        // Parse the input string into an OffsetDateTime
        val parsedDate = OffsetDateTime.parse(input, formatter)

        // Extract the hour and minute
        val hour: Int = parsedDate.hour
        // The hour and minute keep the input's own offset and are not converted to the device
        // zone, so "…09:05:00.000000+02:00" yields "kl 09:05".
        val minute: Int = parsedDate.minute

        // Format the hour and minute with leading zeros if necessary and concatenate them
        return "kl ${String.format("%02d:%02d", hour, minute)}"
    }

    /**
     * The input has no offset and is read as UTC. For example, "…T10:30:00.5" on a device at UTC+3
     * yields the same day at "13:30".
     */
    fun getPaymentDateFormat(datetime: String): String {
        // Create a DateTimeFormatter for the local device's default locale
        val formatter = DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
            .optionalStart()
            .appendFraction(java.time.temporal.ChronoField.NANO_OF_SECOND, 0, 9, true)
            .optionalEnd()
            .toFormatter(Locale.getDefault()) // Use the device's default locale
        // The optional fraction accepts zero to nine digits, so input with or without a decimal
        // point parses.
        val localDateTime = LocalDateTime.parse(datetime, formatter)

        // Assume the input datetime is in UTC
        val zonedDateTime = localDateTime.atZone(ZoneOffset.UTC)

        // Convert to the device's timezone
        val deviceTimeZone = ZoneId.systemDefault()
        val convertedDateTime = zonedDateTime.withZoneSameInstant(deviceTimeZone)

        // Format the converted date-time according to "yyyy/MM/dd HH:mm" in the default locale
        val outputFormatter =
            DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm", Locale.getDefault())
        return convertedDateTime.format(outputFormatter)
    }


    /**
     * Same UTC-to-device conversion as getPaymentDateFormat, but only the local time of day is
     * returned.
     */
    fun getPaymentDateFormatForPaymentHistory(datetime: String): String {
        // Create a DateTimeFormatter for the local device's default locale
        val formatter = DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
            .optionalStart()
            .appendFraction(java.time.temporal.ChronoField.NANO_OF_SECOND, 0, 9, true)
            .optionalEnd()
            .toFormatter(Locale.getDefault()) // Use the device's default locale
        val localDateTime = LocalDateTime.parse(datetime, formatter)

        // Assume the input datetime is in UTC
        val zonedDateTime = localDateTime.atZone(ZoneOffset.UTC)

        // Convert to the device's timezone
        val deviceTimeZone = ZoneId.systemDefault()
        val convertedDateTime = zonedDateTime.withZoneSameInstant(deviceTimeZone)

        // Format the converted date-time according to "HH:mm" in the default locale
        val outputFormatter =
            DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
        return convertedDateTime.format(outputFormatter)
    }

    /**
     * The month and year parse to the start of that month, and the result is the "HH:mm:ss" span
     * from now to that moment; it is negative for months already begun.
     */
    fun getPaymentDateInMonthAndYear(datetime: String): String {
        val sdf = SimpleDateFormat("MMM yyyy", Locale.getDefault())
        val datedata: Date = sdf.parse(datetime)
        val cal = Calendar.getInstance()
        val currentDate = cal.time
        val diff: String = getDifferenceInDates(currentDate, datedata)
        return diff
    }

    /**
     * Returns true once the whole seconds since logging_time exceed the threshold share of
     * expiresIn. With expiresIn 3600 and threshold 90, the cutoff is 3240 seconds.
     */
    fun checkLoggedExpiryStatus(logging_time: Long, expiresIn: Int): Boolean {
        val millis = Calendar.getInstance().timeInMillis
        val logged_cal: Calendar = Calendar.getInstance()
        logged_cal.timeInMillis = logging_time
        // Seconds elapsed since login, compared with the threshold share of the token lifetime
        val current_time = ((millis - logged_cal.timeInMillis) / 1000)
        val percentage: Float = ((expiresIn / 100f) * (TOKEN_EXPIRY_THRESHOLD))
        Log.v("Refresh__Percentage $current_time", percentage.toString())
        return (current_time > percentage)
    }

    /**
     * Null or empty input leaves seconds at 0 and returns false. Otherwise the clocks count as out
     * of sync when they differ by more than 5 seconds in either direction.
     */
    fun isClockOutOfSync(serverDateTime: String?): Boolean {
        var seconds: Long = 0
        if((serverDateTime != null) && (serverDateTime.isNotEmpty())) {
            val sdf = SimpleDateFormat("yyyy-M-d HH:mm:ss.SSSSSSXXX",Locale.getDefault())
            // Printing now with SSSSSS pads the milliseconds to six digits, so parsing it back
            // gives the same millisecond value.
            val currentDate = sdf.format(Calendar.getInstance().time)
            val currentDate_sdf = sdf.parse(currentDate) as Date
            val serverDate = sdf.parse(toMillisFraction(serverDateTime)) as Date
            val difference = currentDate_sdf.time - serverDate.time
            seconds = TimeUnit.MILLISECONDS.toSeconds(abs(difference))
            Log.e("Seconds", seconds.toString())
        }
        return (seconds > 5)
    }

    /**
     * Keeps the text before the first '.' and drops its last three characters (":ss"), so the
     * offset is never read. For example, "… 14:07:59.123456+00:00" becomes "14:07".
     */
    fun getShiftTimeFormat(datetime: String): String {
        val _datetime: String = datetime.split(".")[0]
        val date = _datetime.substring(0, _datetime.length - 3)
        var cal = Calendar.getInstance()
        var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val datedata: Date = sdf.parse(date)
        cal.time = datedata
        val formatter: NumberFormat = DecimalFormat("00")
        return "${formatter.format(cal.get(Calendar.HOUR_OF_DAY))}:${formatter.format(cal.get(Calendar.MINUTE))}"
    }

    /**
     * The instant is printed back in the device's zone and offset. The literal '000' keeps the
     * six-digit fraction shape the server uses.
     */
    fun getUTCFormat(datetime: String): String {
        var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSSXXX", Locale.getDefault())
        val datedata = sdf.parse(toMillisFraction(datetime))
        sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'000'XXX", Locale.getDefault())
        return sdf.format(datedata)
    }

    /**
     * "M" and "d" also accept one-digit month and day values when parsing, and the result is the
     * time of day in the device zone.
     */
    fun getAlarmHistoryTimeFormat(datetime: String): String {
        val sdf = SimpleDateFormat("yyyy-M-d HH:mm:ss.SSSSSSXXX", Locale.getDefault())
        val forex_sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val datedata: Date = sdf.parse(toMillisFraction(datetime))
        return forex_sdf.format(datedata)
    }

    /**
     * Returns the current moment in the server's six-digit-fraction shape, the same output as
     * getFormatedDateFormat.
     */
    fun getFilterDateFormat(): String {
        val now: Calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'000'XXX", Locale.getDefault())
        return sdf.format(now.time)
    }

    /**
     * Both formatters use the same pattern, so this checks that the input parses and then prints
     * it back in canonical form, with any text after the seconds dropped. Empty input returns ""
     * before parsing.
     */
    fun getNotificationEndShiftTimeFormat(time: String): String {
        if (time.isEmpty()) return ""
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val forex_sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        Log.e(TAG, "getNotificationEndShiftTimeFormat: incoming time -> $time")
        val dateTime_sdf = sdf.parse(time)
        return forex_sdf.format(dateTime_sdf) as String
    }

    /**
     * extendedTime must be an integer number of minutes, because toInt throws on anything else.
     * Calendar.add carries overflow, so 22:50 plus "20" becomes 23:10, and 23:50 plus "20" rolls
     * over to the next day.
     */
    fun getUpdatedTimeFormat(extendedTime: String, actualShiftTime: String): String {
        val now: Calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSSXXX")
        val dateTime_sdf = sdf.parse(toMillisFraction(actualShiftTime))
        now.time = dateTime_sdf
        now.add(Calendar.MINUTE, extendedTime.toInt())
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'000'XXX").format(now.time)
    }

    /**
     * Trims the input the same way getShiftTimeFormat does, so the offset is ignored, then adds
     * extendedTime minutes and returns only "HH:mm".
     */
    fun getUpdatedShiftFormat(extendedTime: String, actualShiftTime: String): String {
        val _datetime: String = actualShiftTime.split(".")[0]
        val date = _datetime.substring(0, _datetime.length - 3)
        val now: Calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val sdf_23 = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dateTime_sdf = sdf.parse(date)
        now.time = dateTime_sdf
        now.add(Calendar.MINUTE, extendedTime.toInt())
        return sdf_23.format(now.time)
    }

    fun getFormatedDateFormat(): String {
        val now: Calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'000'XXX", Locale.getDefault())
        return sdf.format(now.time)
    }

    /**
     * Null means no silence is set and returns true. Otherwise returns true when the silence time
     * is at or before now, so an equal instant counts as passed.
     */
    fun isBeforeNow(silenceTime: String?): Boolean {
        if(silenceTime == null) return true
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSSXXX", Locale.getDefault())
        val silence_sdf = sdf.parse(toMillisFraction(silenceTime)) as Date
        val currentDate = sdf.format(Calendar.getInstance().time)
        val currentDate_sdf = sdf.parse(currentDate) as Date
        return !(silence_sdf.compareTo(currentDate_sdf) > 0)
    }

    /**
     * Offsets now by the given hours, minutes and seconds; Calendar.add carries overflow, so 90
     * minutes advances the hour as well.
     */
    fun getStackSpinnerAlarmDateFormat(hour: Int, min: Int, sec: Int): String {
        val now: Calendar = Calendar.getInstance()
        now.add(Calendar.HOUR_OF_DAY, hour)
        now.add(Calendar.MINUTE, min)
        now.add(Calendar.SECOND, sec)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'000'XXX", Locale.getDefault())
        return sdf.format(now.time)
    }

    fun getStackFilterDateFormat(mins: Int): String {
        val now: Calendar = Calendar.getInstance()
        now.add(Calendar.MINUTE, mins)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'000'XXX", Locale.getDefault())
        return sdf.format(now.time)
    }

    /**
     * Returns end minus start as "HH:mm:ss" with hours not capped at 24. For example, 3725000 ms
     * gives 1 h, 2 min, 5 s, which prints "01:02:05"; a negative span prints each part with a
     * minus sign.
     */
    private fun getDifferenceInDates(startDate: Date, endDate: Date): String {
        //milliseconds
        val different: Long = endDate.time - startDate.time
        println("startDate : $startDate")
        println("endDate : $endDate")
        println("different : $different")
        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val elapsedHours: Long = different / hoursInMilli
        var temp: Long = different % hoursInMilli
        val elapsedMinutes: Long = temp / minutesInMilli
        temp %= minutesInMilli
        val elapsedSeconds: Long = temp / secondsInMilli
        System.out.printf(
            "%d hours, %d minutes, %d seconds%n",
            elapsedHours,
            elapsedMinutes,
            elapsedSeconds
        )
        val formatter: NumberFormat = DecimalFormat("00")
        return "${formatter.format(elapsedHours)}:${formatter.format(elapsedMinutes)}:${
            formatter.format(
                elapsedSeconds
            )
        }"
    }

    // Keeps the first three fraction digits so SimpleDateFormat reads them as milliseconds.
    private fun toMillisFraction(datetime: String): String =
        Regex("\\.(\\d+)").replace(datetime) { "." + (it.groupValues[1] + "00").take(3) }

    /**
     * Returns the whole seconds from now until endTime, which are negative once it has passed, or
     * 0 for an empty string.
     */
    fun getShiftRemainingTime(endTime: String): Long {
        var ShiftRemainingTime: Long
        if(endTime.isNotEmpty()) {
            val sdf = SimpleDateFormat("yyyy-M-d HH:mm:ss.SSSSSSXXX", Locale.getDefault())
            val logged_cal: Calendar = Calendar.getInstance()
            val endTimeLocal = sdf.parse(toMillisFraction(endTime)) as Date
            val current_time = logged_cal.timeInMillis
            Log.d(TAG, "ShiftRemainingTime: ${(endTimeLocal.time - current_time)/1000/60} ", )
            ShiftRemainingTime = (endTimeLocal.time - current_time)/1000
        }else{
            ShiftRemainingTime = 0
        }

        return ShiftRemainingTime
    }

    fun getCurrentTime(context: Context) : String{
        // Uses 24-hour "HH:mm" only when the system setting reads exactly "24"; any other value,
        // including null, falls back to "hh:mm a".
        @SuppressLint("SimpleDateFormat") var sdf: SimpleDateFormat = if (Settings.System.getString(context.contentResolver,Settings.System.TIME_12_24) == "24") {
            SimpleDateFormat("HH:mm", Locale.getDefault())
        } else {
            SimpleDateFormat("hh:mm a", Locale.getDefault())
        }
        val logged_cal: Calendar = Calendar.getInstance()
        val current_time_data = sdf.format(logged_cal.timeInMillis)
        Log.d(TAG, "ShiftRemainingTime: ${current_time_data} ", )

        return current_time_data
    }

    /**
     * Same as getShiftRemainingTime but in whole minutes, truncated toward zero. Empty input is
     * not special-cased and goes straight to the parser.
     */
    fun getShiftRemainingTimeInMins(endTime: String): Long {

        val sdf = SimpleDateFormat("yyyy-M-d HH:mm:ss.SSSSSSXXX", Locale.getDefault())
        val logged_cal: Calendar = Calendar.getInstance()
        val endTimeLocal = sdf.parse(toMillisFraction(endTime)) as Date
        val current_time = logged_cal.timeInMillis
        Log.d(TAG, "ShiftRemainingTime in Mins: ${((endTimeLocal.time - current_time)/1000)/60} ", )
        return (((endTimeLocal.time - current_time)/1000)/60)
    }


    fun getTodayDate(): String {
        return getWorshipDate(0)
    }

    fun getWorshipDate(offset: Long): String {
        // Today's date in the device zone shifted by offset days, which may be negative, in ISO
        // "yyyy-MM-dd" form.
        return LocalDate.now().plusDays(offset).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    fun parseToLocalDate(date: String): LocalDate {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return LocalDate.parse(date, formatter)
    }


    @RequiresApi(Build.VERSION_CODES.O)
    fun getCombinedDateString(date: LocalDate = LocalDate.now(), offset: Long): String {

        // Only the Hijrah day is shifted by offset; the Gregorian day and month below come from
        // the unshifted date.
        val hijriDate = HijrahDate.from(date).adjustedHijridate(offset)
        val hijriDay = hijriDate.get(ChronoField.DAY_OF_MONTH)

        val gregorianDay = date.dayOfMonth
        val gregorianMonth = date.month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)

        // For example, a Hijrah day of 22 and a Gregorian day of 5 give "22nd - 5" followed by the
        // short English month name.
        return "${getOrdinal(hijriDay)} - $gregorianDay $gregorianMonth"
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getHijriMonthName(date: LocalDate = LocalDate.now(), offset: Long): String {
        val hijrahDate = HijrahDate.from(date).adjustedHijridate(offset)
        val formatter = DateTimeFormatter.ofPattern("MMMM", Locale.ENGLISH)
        return formatter.format(hijrahDate)
    }


    /**
     * 11 to 13 take "th" despite their last digit, so 12 gives "12th", while 21 gives "21st" and
     * 23 gives "23rd".
     */
    private fun getOrdinal(day: Int): String {
        if (day in 11..13) return "${day}th"
        return when (day % 10) {
            1 -> "${day}st"
            2 -> "${day}nd"
            3 -> "${day}rd"
            else -> "${day}th"
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    fun HijrahDate.adjustedHijridate(offset: Long): HijrahDate {
        // Adding days, rather than changing the day field, carries across Hijrah month and year
        // ends.
        return this.plus(offset.toLong(), ChronoUnit.DAYS)
    }

    /**
     * The extension compiles to the same JVM signature as this plain function, so the JvmName is
     * needed to keep the two from clashing.
     */
    @JvmName("adjustedHijridateOf")
    fun adjustedHijridate(date: HijrahDate, offset: Long): HijrahDate = date.adjustedHijridate(offset)



}
