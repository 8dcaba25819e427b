/*
 * Loads today's salah timings for the masjid id saved in preferences, builds the two-level
 * reminder list for the view, and schedules or cancels reminder alarms by numeric type.
 * fillSalahTimings reads timings from DataBaseRepository; if today's row is absent and the device
 * is online, it asks APIManager for them with request code 2. onSuccess stores that response and
 * calls fillSalahTimings again, so data always reaches the list through the database. Each prayer
 * gets one parent row holding one child row that carries the alarm type numbers and preference key
 * names, which setAlarm and cancelAlarm later take back as arguments. selectedMasjidId is assigned
 * only in fillSalahTimings, so that call must come before setAlarm, calculateIqamahTime or
 * getThisWeeksFridayZuhrTime.
 */
package com.ixvelia.mymasjid.ui.reminderscreen

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.alarmmanager.MyAlarmManager
import com.ixvelia.mymasjid.helpers.log.LogUtils
import com.ixvelia.mymasjid.helpers.utils.TimeUtils
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.IqamahTimings
import com.ixvelia.mymasjid.models.SalahTiming
import com.ixvelia.mymasjid.network.APIManager
import com.ixvelia.mymasjid.network.APIResponseListener
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.remindersnewscreen.models.ChildListItem
import com.ixvelia.mymasjid.ui.remindersnewscreen.models.ParentListItem
import java.util.ArrayList
import java.util.Calendar
import retrofit2.Call
import retrofit2.Response

/**
 * Implements APIResponseListener so that the APIManager created in fillSalahTimings delivers its
 * results to onSuccess and onFailure on this same instance.
 */
class RemindersPresenter(
    private val context: Context,
    private val mainView: RemindersView, private val sharedPrefRepository: SharedPrefRepository
) : APIResponseListener {

    /**
     * Built from the presenter's context and addressed only by alarm type number (0..11), so
     * setAlarm and cancelAlarm here must use the same numbers as the child rows.
     */
    private val alarmManager: MyAlarmManager = MyAlarmManager(context)

    /**
     * Filled from preferences at the start of each fillSalahTimings call; reading it before the
     * first call throws UninitializedPropertyAccessException.
     */
    lateinit var selectedMasjidId: String

    /**
     * Receives the parent rows appended by prepareRecyclerViewData, in the order Fajr, Zuhr, Asr,
     * Maghrib, Isha, then Jummah when it is shown.
     */
    private val list: MutableList<ParentListItem> = ArrayList()

    /**
     * Returns the list object itself, not a copy, so the caller and this presenter change the same
     * rows.
     */
    fun getList(): MutableList<ParentListItem> = list

    /**
     * Schedules one reminder and stores its trigger time. Adhan types are even and iqamah types
     * odd, two per prayer: Fajr 0/1, Zuhr 2/3, Asr 4/5, Maghrib 6/7, Isha 8/9, Jummah 10/11. Any
     * alarmType outside 0..11 matches no branch, so nothing is scheduled or stored.
     */
    fun setAlarm(alarmType: Int, salahTime: String, alarmMinsBefore: Int) {

        // Logs every request, including types outside 0..11 that the when below ignores.
        LogUtils.writeLog(
            context,
            this.javaClass.simpleName + " setAlarm>> setting alarm: " + "alarmtype> " + alarmType + " salaTime>" + salahTime + " alarmMinsBefore" + alarmMinsBefore
        )

        // Get the selected time in millis
        val time = TimeUtils.getMillis(salahTime, alarmMinsBefore)

        // Each branch treats a stored value of "-1" as having no earlier reminder and sets the
        // alarm directly. Any other stored value, including the "" that cancelAlarm writes, first
        // cancels the pending alarm of that type and then sets the new one. Both paths store the
        // trigger millis as text, so the next call takes the cancel-then-set path.
        when (alarmType) {
            0 -> if (sharedPrefRepository.fajrAdhanReminder.equals("-1", ignoreCase = true)) {
                // Set FAJR ALARM
                alarmManager.setAlarm(time, 0, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.fajrAdhanReminder = time.toString()
            } else {
                // Cancels before setting so the alarm of type 0 is replaced and not doubled.
                alarmManager.cancelAlarm(0)
                alarmManager.setAlarm(time, 0, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.fajrAdhanReminder = time.toString()
            }
            1 -> if (sharedPrefRepository.fajrIqamahReminder.equals("-1", ignoreCase = true)) {
                alarmManager.setAlarm(time, 1, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.fajrIqamahReminder = time.toString()
            } else {
                alarmManager.cancelAlarm(1)
                alarmManager.setAlarm(time, 1, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.fajrIqamahReminder = time.toString()
            }
            // Zuhr reads its stored value by key string with a "-1" default, so a key that was
            // never written takes the first branch.
            2 -> if (sharedPrefRepository.getString("zuhrAdhanReminder", "-1")
                    .equals("-1", ignoreCase = true)
            ) {
                // Set ZUHR ALARM
                alarmManager.setAlarm(time, 2, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.zuhrAdhanReminder = time.toString()
            } else {
                alarmManager.cancelAlarm(2)
                alarmManager.setAlarm(time, 2, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.zuhrAdhanReminder = time.toString()
            }
            // Same key-string read as Zuhr adhan, with "-1" as the default when the key is absent.
            3 -> if (sharedPrefRepository.getString("zuhrIqamahReminder", "-1")
                    .equals("-1", ignoreCase = true)
            ) {
                alarmManager.setAlarm(time, 3, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.zuhrIqamahReminder = time.toString()
            } else {
                alarmManager.cancelAlarm(3)
                alarmManager.setAlarm(time, 3, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.zuhrIqamahReminder = time.toString()
            }
            4 -> if (sharedPrefRepository.asrAdhanReminder.equals("-1", ignoreCase = true)) {
                // Set ASR ALARM
                alarmManager.setAlarm(time, 4, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.asrAdhanReminder = time.toString()
            } else {
                alarmManager.cancelAlarm(4)
                alarmManager.setAlarm(time, 4, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.asrAdhanReminder = time.toString()
            }
            5 -> if (sharedPrefRepository.asrIqamahReminder.equals("-1", ignoreCase = true)) {
                alarmManager.setAlarm(time, 5, alarmMinsBefore, salahTime, selectedMasjidId)
                // Writes by key string; "" + time turns the millis into their decimal text, the
                // same form the other branches store.
                sharedPrefRepository.setString(
                    "asrIqamahReminder",
                    "" + time
                )
            } else {
                alarmManager.cancelAlarm(5)
                alarmManager.setAlarm(time, 5, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.setString(
                    "asrIqamahReminder",
                    "" + time
                )
            }
            6 -> if (sharedPrefRepository.maghribAdhanReminder.equals("-1", ignoreCase = true)) {
                // Set MAGHRIB ALARM
                alarmManager.setAlarm(time, 6, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.maghribAdhanReminder = "" + time
            } else {
                alarmManager.cancelAlarm(6)
                alarmManager.setAlarm(time, 6, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.maghribAdhanReminder = "" + time
            }
            7 -> if (sharedPrefRepository.maghribIqamahReminder.equals("-1", ignoreCase = true)) {
                alarmManager.setAlarm(time, 7, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.maghribIqamahReminder = "" + time
            } else {
                alarmManager.cancelAlarm(7)
                alarmManager.setAlarm(time, 7, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.maghribIqamahReminder = "" + time
            }
            8 -> if (sharedPrefRepository.ishaAdhanReminder.equals("-1", ignoreCase = true)) {
                // Set ISHA ALARM
                alarmManager.setAlarm(time, 8, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.ishaAdhanReminder = "" + time
            } else {
                alarmManager.cancelAlarm(8)
                alarmManager.setAlarm(time, 8, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.ishaAdhanReminder = "" + time
            }
            9 -> if (sharedPrefRepository.ishaIqamahReminder.equals("-1", ignoreCase = true)) {
                // Set ISHA IQAMAH ALARM
                alarmManager.setAlarm(time, 9, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.ishaIqamahReminder = "" + time
            } else {
                alarmManager.cancelAlarm(9)
                alarmManager.setAlarm(time, 9, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.ishaIqamahReminder = "" + time
            }
            10 -> if (sharedPrefRepository.jummahAdhanReminder.equals("-1", ignoreCase = true)) {
                // Set JUMMAH ADHAN REMINDER
                alarmManager.setAlarm(time, 10, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.jummahAdhanReminder = "" + time

            } else {
                alarmManager.cancelAlarm(10)
                alarmManager.setAlarm(time, 10, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.jummahAdhanReminder = "" + time
            }
            // Type 11 has no "-1" check and always cancels before setting. The result matches the
            // other types, which also end with one alarm and the stored millis.
            11 -> {
                alarmManager.cancelAlarm(11)
                alarmManager.setAlarm(time, 11, alarmMinsBefore, salahTime, selectedMasjidId)
                sharedPrefRepository.jummahIqamahReminder = "" + time
            }
        }
    }

    /**
     * prefVariable is one of the *PrefVariable key names set on the child rows, such as
     * "fajrAdhanReminder". It is cleared to "", not "-1", so a later setAlarm for that type takes
     * the cancel-then-set branch.
     */
    fun cancelAlarm(alarmType: Int, prefVariable: String) {
        LogUtils.writeLog(
            context,
            this.javaClass.simpleName + " cancelAlarm>> cancelling alarm: " + "cancelAlarm> " + alarmType + " prefVariable>" + prefVariable
        )
        // clear the pref variable
        sharedPrefRepository.setString(prefVariable, "")
        alarmManager.cancelAlarm(alarmType)
    }

    /**
     * Each of its three paths ends in a different place: an empty id finishes the activity, a
     * stored row fills the list, and a missing row starts a network fetch.
     */
    fun fillSalahTimings() {

        selectedMasjidId =
            sharedPrefRepository.selectedMasjidId

        // An empty id means no masjid has been chosen, so the screen closes and no list is built.
        if (selectedMasjidId.isNotEmpty()) {

            val todaySalahTiming: SalahTiming? =
                DataBaseRepository.getTodaySalahTiming(selectedMasjidId)

            // iqamahTimings may be null. Its per-prayer offsets then reach calculateIqamahTime and
            // the Jummah iqamah as null.
            if (todaySalahTiming != null) {

                val iqamahTimings: IqamahTimings? =
                    DataBaseRepository.getIqamahTimingsOffsets(selectedMasjidId)

                prepareRecyclerViewData(todaySalahTiming, iqamahTimings)
            } else {

                // When offline with no stored row, nothing is shown: no request, no progress
                // dialog and no list.
                if (Utils.isConnectingToInternet(context)) {

                    // call API to get data
                    val apiManager = APIManager(this)
                    // Request code 2 is the only code that onSuccess acts on.
                    apiManager.getSalahData(selectedMasjidId, 2)

                    // show progress dialog
                    mainView.showProgressDialog()
                }
            }
        } else {

            Utils.Log("ReminderPresenter", "fillSalahTimings >> no default masjid is selected")
            mainView.finishActivity()
        }
    }

    private fun prepareRecyclerViewData(
        salahTiming: SalahTiming,
        iqamahTimings: IqamahTimings?
    ) {

        // Read once per build and applied to every adhan and iqamah time below, including Jummah.
        val isDST: Boolean = sharedPrefRepository.getIsDSTEnabled()

        //for Fajr
        val childListItemFajr: MutableList<ChildListItem> = ArrayList()
        val rowItemFajr = ChildListItem()

        /*FAJR*/rowItemFajr.prayerAdhanTime = if (isDST) TimeUtils.getDSTTime(salahTiming.fajr) else salahTiming.fajr
        // Passes the unshifted adhan time and the DST flag, leaving calculateIqamahTime to apply
        // any DST shift.
        rowItemFajr.prayerIqamahTime = calculateIqamahTime(
            isDST,
            salahTiming.fajr,
            salahTiming.iqamahFajr,
            iqamahTimings?.fajr
        )
        // The child toggles and offsets come from preferences now, so the rows show the saved
        // state when the list is built.
        rowItemFajr.prayerAdhanToggle = sharedPrefRepository.fajrAlarmSet
        rowItemFajr.prayerIqamahToggle = sharedPrefRepository.fajrIqamahAlarmSet
        rowItemFajr.userAdhanOffset = sharedPrefRepository.fajrAdhanReminderMins
        rowItemFajr.userIqamahOffset = sharedPrefRepository.fajrIqamahReminderMins
        // These numbers must match the branches of setAlarm: Fajr adhan is 0 and Fajr iqamah is 1.
        // The *PrefVariable strings are the keys cancelAlarm clears, and the *Pref strings name
        // the toggle and minutes keys.
        rowItemFajr.prayerAdhanAlarmType = 0
        rowItemFajr.prayerAdhanPrefVariable = "fajrAdhanReminder"
        rowItemFajr.prayerIqamahAlarmType = 1
        rowItemFajr.prayerIqamahPrefVariable = "fajrIqamahReminder"
        rowItemFajr.prayerAdhanAlarmSetPref = "fajrAlarmSet"
        rowItemFajr.prayerIqamahAlarmSetPref = "fajrIqamahAlarmSet"
        rowItemFajr.prayerAdhanReminderMinsPref = "fajrAdhanReminderMins"
        rowItemFajr.prayerIqamahReminderMinsPref = "fajrIqamahReminderMins"

        childListItemFajr.add(rowItemFajr)

        //for zuhr
        val childListItemZuhr: MutableList<ChildListItem> = ArrayList()
        val rowItemZuhr = ChildListItem()
        /*ZUHR*/rowItemZuhr.prayerAdhanTime = if (isDST) TimeUtils.getDSTTime(salahTiming.zuhr) else salahTiming.zuhr
        rowItemZuhr.prayerIqamahTime = calculateIqamahTime(
            isDST,
            salahTiming.zuhr,
            salahTiming.iqamahZuhr,
            iqamahTimings?.zuhr
        )
        rowItemZuhr.prayerAdhanToggle = sharedPrefRepository.zuhrAlarmSet
        // Read by key string with true as the default, so a Zuhr iqamah toggle that was never
        // saved shows as on.
        rowItemZuhr.prayerIqamahToggle =
            sharedPrefRepository.getBoolean("zuhrIqamahAlarmSet", true)
        rowItemZuhr.userAdhanOffset = sharedPrefRepository.zuhrAdhanReminderMins
        rowItemZuhr.userIqamahOffset = sharedPrefRepository.zuhrIqamahReminderMins
        // Zuhr uses types 2 and 3, in step with setAlarm.
        rowItemZuhr.prayerAdhanAlarmType = 2
        rowItemZuhr.prayerAdhanPrefVariable = "zuhrAdhanReminder"
        rowItemZuhr.prayerIqamahAlarmType = 3
        rowItemZuhr.prayerIqamahPrefVariable = "zuhrIqamahReminder"
        rowItemZuhr.prayerAdhanAlarmSetPref = "zuhrAlarmSet"
        rowItemZuhr.prayerIqamahAlarmSetPref = "zuhrIqamahAlarmSet"
        rowItemZuhr.prayerAdhanReminderMinsPref = "zuhrAdhanReminderMins"
        rowItemZuhr.prayerIqamahReminderMinsPref = "zuhrIqamahReminderMins"

        childListItemZuhr.add(rowItemZuhr)

        //for ASR
        val childListItemAsr: MutableList<ChildListItem> = ArrayList()
        val rrowItemAsr = ChildListItem()

        /*ASR*/
        rrowItemAsr.prayerAdhanTime = if (isDST) TimeUtils.getDSTTime(salahTiming.asr) else salahTiming.asr
        rrowItemAsr.prayerIqamahTime = calculateIqamahTime(
            isDST,
            salahTiming.asr,
            salahTiming.iqamahAsr,
            iqamahTimings?.asr
        )
        rrowItemAsr.prayerAdhanToggle = sharedPrefRepository.asrAlarmSet
        rrowItemAsr.prayerIqamahToggle = sharedPrefRepository.asrIqamahAlarmSet
        rrowItemAsr.userAdhanOffset = sharedPrefRepository.asrAdhanReminderMins
        rrowItemAsr.userIqamahOffset = sharedPrefRepository.asrIqamahReminderMins
        // Asr uses types 4 and 5, in step with setAlarm.
        rrowItemAsr.prayerAdhanAlarmType = 4
        rrowItemAsr.prayerAdhanPrefVariable = "asrAdhanReminder"
        rrowItemAsr.prayerIqamahAlarmType = 5
        rrowItemAsr.prayerIqamahPrefVariable = "asrIqamahReminder"
        rrowItemAsr.prayerAdhanAlarmSetPref = "asrAlarmSet"
        rrowItemAsr.prayerIqamahAlarmSetPref = "asrIqamahAlarmSet"
        rrowItemAsr.prayerAdhanReminderMinsPref = "asrAdhanReminderMins"
        rrowItemAsr.prayerIqamahReminderMinsPref = "asrIqamahReminderMins"

        childListItemAsr.add(rrowItemAsr)

        //for Maghrib
        val childListItemMaghrib: MutableList<ChildListItem> = ArrayList()
        val rowItemMaghrib = ChildListItem()

        /*MAGHRIB*/
        rowItemMaghrib.prayerAdhanTime = if (isDST) TimeUtils.getDSTTime(salahTiming.maghrib) else salahTiming.maghrib
        rowItemMaghrib.prayerIqamahTime = calculateIqamahTime(
            isDST,
            salahTiming.maghrib,
            salahTiming.iqamahMaghrib,
            iqamahTimings?.maghrib
        )
        rowItemMaghrib.prayerAdhanToggle = sharedPrefRepository.maghribAlarmSet
        rowItemMaghrib.prayerIqamahToggle = sharedPrefRepository.maghribIqamahAlarmSet
        rowItemMaghrib.userAdhanOffset = sharedPrefRepository.maghribAdhanReminderMins
        rowItemMaghrib.userIqamahOffset = sharedPrefRepository.maghribIqamahReminderMins
        // Maghrib uses types 6 and 7, in step with setAlarm.
        rowItemMaghrib.prayerAdhanAlarmType = 6
        rowItemMaghrib.prayerAdhanPrefVariable = "maghribAdhanReminder"
        rowItemMaghrib.prayerIqamahAlarmType = 7
        rowItemMaghrib.prayerIqamahPrefVariable = "maghribIqamahReminder"
        rowItemMaghrib.prayerAdhanAlarmSetPref = "maghribAlarmSet"
        rowItemMaghrib.prayerIqamahAlarmSetPref = "maghribIqamahAlarmSet"
        rowItemMaghrib.prayerAdhanReminderMinsPref = "maghribAdhanReminderMins"
        rowItemMaghrib.prayerIqamahReminderMinsPref = "maghribIqamahReminderMins"

        childListItemMaghrib.add(rowItemMaghrib)

        //for Isha
        val childListItemIsha: MutableList<ChildListItem> = ArrayList()
        val rowItemIsha = ChildListItem()

        /*ISHA*/
        rowItemIsha.prayerAdhanTime = if (isDST) TimeUtils.getDSTTime(salahTiming.isha) else salahTiming.isha
        rowItemIsha.prayerIqamahTime =
            if (isDST) calculateIqamahTime(
                isDST,
                salahTiming.isha,
                salahTiming.iqamahIsha,
                iqamahTimings?.isha
            ) else calculateIqamahTime(
                isDST,
                salahTiming.isha,
                salahTiming.iqamahIsha,
                iqamahTimings?.isha
            )
        rowItemIsha.prayerAdhanToggle = sharedPrefRepository.ishaAlarmSet
        rowItemIsha.prayerIqamahToggle = sharedPrefRepository.ishaIqamahAlarmSet
        rowItemIsha.userAdhanOffset = sharedPrefRepository.ishaAdhanReminderMins
        rowItemIsha.userIqamahOffset = sharedPrefRepository.ishaIqamahReminderMins
        // Isha uses types 8 and 9, in step with setAlarm.
        rowItemIsha.prayerAdhanAlarmType = 8
        rowItemIsha.prayerAdhanPrefVariable = "ishaAdhanReminder"
        rowItemIsha.prayerIqamahAlarmType = 9
        rowItemIsha.prayerIqamahPrefVariable = "ishaIqamahReminder"
        rowItemIsha.prayerAdhanAlarmSetPref = "ishaAlarmSet"
        rowItemIsha.prayerIqamahAlarmSetPref = "ishaIqamahAlarmSet"
        rowItemIsha.prayerAdhanReminderMinsPref = "ishaAdhanReminderMins"
        rowItemIsha.prayerIqamahReminderMinsPref = "ishaIqamahReminderMins"

        childListItemIsha.add(rowItemIsha)

        // get jummah time
        val masjidSettings = DataBaseRepository.getMasjidSettings(selectedMasjidId)
        // With no settings row, this falls back to false, so the manual jumahTime path is taken
        // and gives null.
        val jummahTimeEqualsZuhrTime = masjidSettings?.jummahTimeEqualsZuhrTime ?: false

        // for jummah namaz
        var jummahTime =
            getThisWeeksFridayZuhrTime()
        // There are four cases. With DST and Jummah equal to Zuhr, the result is Friday's Zuhr
        // shifted. With DST and a manual time, it is the manual jumahTime shifted. Without DST and
        // a manual time, it is the plain jumahTime. Without DST and Jummah equal to Zuhr, it is
        // Friday's Zuhr unchanged.
        if (isDST) {

            // apply DST time
            jummahTime = if (jummahTimeEqualsZuhrTime) {

                TimeUtils.getDSTTime(jummahTime)

            } else {

                // May be null when the settings row is missing; it is handed on to getDSTTime as
                // is.
                val jumahTime = masjidSettings?.jumahTime
                // if manual jumma time set then give that time + DST offset
                TimeUtils.getDSTTime(jumahTime)
            }

        } else {
            if (!jummahTimeEqualsZuhrTime) {
                jummahTime = masjidSettings?.jumahTime
            }
        }

        val childListItemJummah: MutableList<ChildListItem> = ArrayList()
        // The Jummah child is built even when the row is later left out of the list.
        val rowItemJummah = ChildListItem()

        /*JUMAH*/

        rowItemJummah.prayerAdhanTime = jummahTime ?: ""
        // The Jummah iqamah is always derived from the adhan time plus the stored jumah offset. It
        // does not consult the masjid's iqamah calculation method. The adhan time already carries
        // any DST shift.
        rowItemJummah.prayerIqamahTime = jummahTime?.let { TimeUtils.convertToTime(it, iqamahTimings?.jumah, false) }
        // Jummah uses types 10 and 11 below, in step with setAlarm.
        rowItemJummah.prayerAdhanToggle = sharedPrefRepository.jummahAlarmSet
        rowItemJummah.prayerIqamahToggle = sharedPrefRepository.jummahIqamahAlarmSet
        rowItemJummah.userAdhanOffset = sharedPrefRepository.jummahAdhanReminderMins
        rowItemJummah.userIqamahOffset = sharedPrefRepository.jummahIqamahReminderMins
        rowItemJummah.prayerAdhanAlarmType = 10
        rowItemJummah.prayerAdhanPrefVariable = "jummahAdhanReminder"
        rowItemJummah.prayerIqamahAlarmType = 11
        rowItemJummah.prayerIqamahPrefVariable = "jummahIqamahReminder"
        rowItemJummah.prayerAdhanAlarmSetPref = "jummahAlarmSet"
        rowItemJummah.prayerIqamahAlarmSetPref = "jummahIqamahAlarmSet"
        rowItemJummah.prayerAdhanReminderMinsPref = "jummahAdhanReminderMins"
        rowItemJummah.prayerIqamahReminderMinsPref = "jummahIqamahReminderMins"

        // The parent rows below read the reminder minutes and toggles from preferences again, so
        // parent and child show the same saved values at build time.
        childListItemJummah.add(rowItemJummah)

        /*ADDING PARENTS TO THE TOP LEVEL OF RECYCLER VIEW*/list.add(
            ParentListItem(
                context.getString(R.string.fajr),
                sharedPrefRepository.fajrAdhanReminderMins,
                sharedPrefRepository.fajrIqamahReminderMins,
                sharedPrefRepository.fajrAlarmSet,
                sharedPrefRepository.fajrIqamahAlarmSet,
                childListItemFajr
            )
        )
        // The Zuhr parent reads zuhrIqamahAlarmSet through the property, while its child read the
        // same key by string with a true default.
        list.add(
            ParentListItem(
                context.getString(R.string.zuhr),
                sharedPrefRepository.zuhrAdhanReminderMins,
                sharedPrefRepository.zuhrIqamahReminderMins,
                sharedPrefRepository.zuhrAlarmSet,
                sharedPrefRepository.zuhrIqamahAlarmSet,
                childListItemZuhr
            )
        )
        list.add(
            ParentListItem(
                context.getString(R.string.asr),
                sharedPrefRepository.asrAdhanReminderMins,
                sharedPrefRepository.asrIqamahReminderMins,
                sharedPrefRepository.asrAlarmSet,
                sharedPrefRepository.asrIqamahAlarmSet,
                childListItemAsr
            )
        )
        list.add(
            ParentListItem(
                context.getString(R.string.maghrib),
                sharedPrefRepository.maghribAdhanReminderMins,
                sharedPrefRepository.maghribIqamahReminderMins,
                sharedPrefRepository.maghribAlarmSet,
                sharedPrefRepository.maghribIqamahAlarmSet,
                childListItemMaghrib
            )
        )
        list.add(
            ParentListItem(
                context.getString(R.string.isha),
                sharedPrefRepository.ishaAdhanReminderMins,
                sharedPrefRepository.ishaIqamahReminderMins,
                sharedPrefRepository.ishaAlarmSet,
                sharedPrefRepository.ishaIqamahAlarmSet,
                childListItemIsha
            )
        )

        // show jumma time only if the masjid settings enable it
        if (masjidSettings?.showJumahTime == true)
            // Appended only when settings exist and showJumahTime is true; a null settings row
            // leaves Jummah out.
            list.add(
                ParentListItem(
                    context.getString(R.string.jumah),
                    sharedPrefRepository.jummahAdhanReminderMins,
                    sharedPrefRepository.jummahIqamahReminderMins,
                    sharedPrefRepository.jummahAlarmSet,
                    sharedPrefRepository.jummahIqamahAlarmSet,
                    childListItemJummah
                )
            )

        //inflate RecyclerView
        mainView.populateRecyclerView(list)
    }

    /**
     * This function will simply check for an iqamah timings setting above for a masjid and return that time if set.
     * Else it wil return by adding iqamah offset in adhan time
     *
     * @param isDST         if DST is enabled
     * @param adhanTime
     * @param iqamahTime
     * @param currentPrayerOffset
     */
    private fun calculateIqamahTime(
        isDST: Boolean,
        adhanTime: String,
        iqamahTime: String?,
        currentPrayerOffset: Int?
    ): String? {
        // Copies the parameter into a local var so that the branches below can replace it.
        var iqamahTime = iqamahTime

        // When the masjid's calculation-method flag is true, its stored iqamah time is used and
        // DST-shifted if enabled. Otherwise the iqamah time is computed from the adhan time and
        // this prayer's offset, and convertToTime gets the DST flag because the adhan time passed
        // in is unshifted.
        if (DataBaseRepository.getMasjidIqamahCalculationMethod(
                selectedMasjidId
            )
        ) {
            if (isDST) {
                iqamahTime = TimeUtils.getDSTTime(iqamahTime)
            }
        } else {
            iqamahTime = TimeUtils.convertToTime(
                adhanTime,
                currentPrayerOffset,
                isDST
            )
        }

        return iqamahTime
    }

    /**
     * Opens the system notification settings screen for this app's package, named through the
     * extra key.
     */
    fun takeToSettings() {

        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"

        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        context.startActivity(intent)
    }

    /**
     * The progress dialog is dismissed for every request code and for unsuccessful responses too.
     * Those responses fall through with no message.
     */
    override fun onSuccess(call: Call<*>, response: Response<*>, requestCode: Int) {
        // dismiss progress dialog
        mainView.dismissDialog()

        when (requestCode) {
            2 -> {
                if (response.isSuccessful) {
                    try {
                        // Uses a SharedPrefRepository built from the context here, not the
                        // injected one. Calling fillSalahTimings afterwards rebuilds the list from
                        // the rows just stored.
                        DataBaseRepository.insertSalahRootModel(
                            SharedPrefRepository(context),
                            response
                        )
                        fillSalahTimings()
                    } catch (e: Exception) {
                        // Any failure while storing or rebuilding is printed only, which leaves
                        // the screen without a list.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<*>, t: Throwable, requestCode: Int) {
        // dismiss progress dialog
        mainView.dismissDialog()
        // Transport-level failures dismiss the dialog and show the generic error toast.
        Toast.makeText(context, R.string.generic_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * This overload has an empty body, so a failure reported this way changes nothing on screen.
     */
    override fun onFailure(code: Int, message: String, requestCode: Int) {}

    /**
     * Utility function for getting this week Fridays zuhr time in case jumma time is not set
     *
     * @return zuhr time of this week friday
     */
    fun getThisWeeksFridayZuhrTime(): String? {

        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, with Friday as 6.
        val currentDay = calendar[Calendar.DAY_OF_WEEK]
        // Worked values: Wednesday gives 6 - 4 = 2 days ahead, Friday gives 0 (today), Sunday
        // gives 5, and Saturday gives -1, the day before. So "this week" runs Sunday to Saturday.
        val daysUntilFriday = 6 - currentDay
        // Adding to DAY_OF_MONTH rolls into the next or previous month as needed, so the day and
        // month read below stay valid.
        calendar.add(Calendar.DAY_OF_MONTH, daysUntilFriday)
        // The lookup uses only day and month, with no year, and MONTH is zero-based, hence the + 1
        // to get 1..12.
        val salahTimingList: SalahTiming? = DataBaseRepository.getSpecificDaySalahTiming(
            selectedMasjidId,
            calendar[Calendar.DAY_OF_MONTH],
            calendar[Calendar.MONTH] + 1
        )

        // Null when no row exists for that Friday or when its zuhr is null.
        return salahTimingList?.zuhr
    }
}
