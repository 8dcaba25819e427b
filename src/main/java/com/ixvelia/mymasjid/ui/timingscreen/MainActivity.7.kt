package com.ixvelia.mymasjid.ui.timingscreen

import android.util.Log
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.BottomsheetSalahHistoryBinding
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.interfaces.OnInternetConnection
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.utils.DateTimeUtils
import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipEntity
import com.ixvelia.mymasjid.revamp.ui.worship.PrayerStatus
import com.ixvelia.mymasjid.revamp.ui.worship.PrayerTypes
import com.ixvelia.mymasjid.revamp.ui.worship.WorshipItem
import com.ixvelia.mymasjid.revamp.ui.worship.WorshipUiState
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoField
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), MainActivityView, OnInternetConnection {

    // ui
    private var wvMain: WebView? = null
    private var mBinding: BottomsheetSalahHistoryBinding? = null


    // worship ui elements
    internal var tvSalahStatus: TextView? = null

    var ivFajr: ImageView? = null
    var ivDhuhr: ImageView? = null
    var ivAsr: ImageView? = null
    var ivMaghrib: ImageView? = null
    var ivIsha: ImageView? = null
    var ivFasting: ImageView? = null

    private lateinit var sharedPrefRepository: SharedPrefRepository

    private fun initWorshipGui() {

        tvSalahStatus = findViewById(R.id.tv_salah_status)

        val tvViewAll: TextView = findViewById(R.id.tv_view_all)

        // worship views
        ivFajr = findViewById(R.id.iv_fajr)
        ivDhuhr = findViewById(R.id.iv_dhuhr)
        ivAsr = findViewById(R.id.iv_asr)
        ivMaghrib = findViewById(R.id.iv_maghrib)
        ivIsha = findViewById(R.id.iv_isha)
        ivFasting = findViewById(R.id.iv_fasting)

        tvViewAll.setOnClickListener {

                getDailyWorshipViewModel().fetchAll()

                // The sheet opens after a fixed 150 ms, not when fetchAll finishes.
                tvViewAll.postDelayed({
                    showSalahHistoryBottomSheet()
                }, 150)

        }

        ivFajr?.setOnClickListener {
            setNextSalah(ivFajr, PrayerTypes.FAJR)
        }

        ivDhuhr?.setOnClickListener {
            setNextSalah(ivDhuhr, PrayerTypes.DHUHR)
        }

        ivAsr?.setOnClickListener {
            setNextSalah(ivAsr, PrayerTypes.ASR)
        }

        ivMaghrib?.setOnClickListener {
            setNextSalah(ivMaghrib, PrayerTypes.MAGHRIB)
        }

        ivIsha?.setOnClickListener {
            setNextSalah(ivIsha, PrayerTypes.ISHA)
        }

        ivFasting?.setOnClickListener {
            val currentTag = ivFasting?.tag?.toString()?.toIntOrNull() ?: 0
            // Fasting toggles between 0 and 1 only. The tag is set here, before the write, because
            // setFastIcon never writes it.
            val nextTag = (currentTag + 1) % 2
            ivFasting?.tag = nextTag
            // Set icon based on next tag
            setFastIcon(ivFasting, PrayerStatus.fromCode(nextTag))
            // Save to DB
            setSalahRecordInDb(PrayerTypes.FAST, PrayerStatus.fromCode(nextTag))
            // Refetch DB
            getDailyWorshipViewModel().fetchDay(DateTimeUtils.getTodayDate())
        }

    }

    internal fun setFastIcon(ivFasting: ImageView?, prayerStatus: PrayerStatus?) {
        when (prayerStatus?.ordinal ?: -1) {
            0, 1 -> {
                ivFasting?.setImageResource(R.drawable.ic_resp_fast_unchecked)
            }
            2 -> {
                ivFasting?.setImageResource(R.drawable.ic_resp_fast_checked)
            }
            else -> {
                ivFasting?.setImageResource(R.drawable.ic_resp_fast_unchecked)
            }
        }
    }

    private fun setNextSalah(
        ivSalah: ImageView?,
        prayerTypes: PrayerTypes,
        fromBottomSheet: Boolean = false
    ) {
        val currentTag = ivSalah?.tag?.toString()?.toIntOrNull() ?: 0
        // Cycles through codes 0 → 1 → 2 → 0. A missing or non-numeric tag counts as 0. The tag is
        // not written here, only by setSalahIcon once the observer redraws, so a second tap before
        // that reads the old status.
        val nextTag = (currentTag + 1) % 3
        setSalahRecordInDb(prayerTypes, PrayerStatus.fromCode(nextTag))
        getDailyWorshipViewModel().fetchDay(DateTimeUtils.getTodayDate())
        if (fromBottomSheet) {
            Log.e("snackbar", "bottomSheet")
            // With no binding or no WebView, no snackbar is shown.
            mBinding?.rvWorshipHistory?.let { snackbarView ->
                Utils.showWorshipSnackbar(snackbarView, prayerTypes, PrayerStatus.fromCode(nextTag) ?: PrayerStatus.NOT_PRAYED, fromBottomSheet)
            }
        } else {
            Log.e("snackbar", "main")
            wvMain?.let { snackbarView ->
                Utils.showWorshipSnackbar(snackbarView, prayerTypes, PrayerStatus.fromCode(nextTag) ?: PrayerStatus.NOT_PRAYED)
            }
        }
    }

    internal fun setSalahIcon(ivSalah: ImageView?, prayerStatus: PrayerStatus?) {

        // Branches on ordinal, not code. Ordinals 0 and 1 share the empty icon, and null maps to
        // -1, which falls to the default icon.
        when (prayerStatus?.ordinal ?: -1) {
            0 -> {
                ivSalah?.setImageResource(R.drawable.ic_resp_radio_unchecked)
            }
            1 -> {
                ivSalah?.setImageResource(R.drawable.ic_resp_radio_unchecked)
            }
            2 -> {
                ivSalah?.setImageResource(R.drawable.ic_resp_radio_checked)
            }
            3 -> {
                ivSalah?.setImageResource(R.drawable.ic_resp_radio_checked_masjid)
            }
            else -> {
                ivSalah?.setImageResource(R.drawable.ic_resp_radio_unchecked)
            }
        }
        // Stores the status code, not the ordinal, because setNextSalah reads it back as a code. A
        // null status clears the tag, which later reads as 0.
        ivSalah?.tag = prayerStatus?.code
    }

    private fun setSalahRecordInDb(
        prayerTypes: PrayerTypes,
        prayerStatus: PrayerStatus?
    ) {
        // A null status is stored as code 0.
        val code = prayerStatus?.code ?: 0
        when (prayerTypes) {
            PrayerTypes.FAJR -> getDailyWorshipViewModel().markFajr(DateTimeUtils.getTodayDate(), code)
            PrayerTypes.DHUHR -> getDailyWorshipViewModel().markDhuhr(DateTimeUtils.getTodayDate(), code)
            PrayerTypes.ASR -> getDailyWorshipViewModel().markAsr(DateTimeUtils.getTodayDate(), code)
            PrayerTypes.MAGHRIB -> getDailyWorshipViewModel().markMaghrib(DateTimeUtils.getTodayDate(), code)
            PrayerTypes.ISHA -> getDailyWorshipViewModel().markIsha(DateTimeUtils.getTodayDate(), code)
            PrayerTypes.FAST -> getDailyWorshipViewModel().markFasting(DateTimeUtils.getTodayDate(), code)
        }
    }


    private fun initWorshipDbObserver() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts each time
            // it returns there.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getDailyWorshipViewModel().worshipUi.collect { state ->
                    when (state) {
                        is WorshipUiState.Idle -> Unit

                        is WorshipUiState.Loading -> Unit

                        is WorshipUiState.Success -> {
                            // With no row for today, every status falls back to code 0.
                            val day = state.todayRow
                            // [ FAJR, DHUHR, ASR, MAGHRIB, ISHA, FAST ]
                            setSalahIcon(ivFajr, PrayerStatus.fromCode(day?.fajrStatus ?: 0))
                            setSalahIcon(ivDhuhr, PrayerStatus.fromCode(day?.juhrStatus ?: 0))
                            setSalahIcon(ivAsr, PrayerStatus.fromCode(day?.asrStatus ?: 0))
                            setSalahIcon(ivMaghrib, PrayerStatus.fromCode(day?.maghribStatus ?: 0))
                            setSalahIcon(ivIsha, PrayerStatus.fromCode(day?.ishaStatus ?: 0))
                            setFastIcon(ivFasting, PrayerStatus.fromCode(day?.fastStatus ?: 0))
                        }

                        is WorshipUiState.Error -> {
                            Log.e("MainActivity", "Worship DB error: ${state.message}")
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getDailyWorshipViewModel().listUi.collect { state ->
                    when (state) {
                        is WorshipUiState.Idle -> Unit

                        is WorshipUiState.Loading -> Unit

                        is WorshipUiState.Success -> Unit

                        is WorshipUiState.Error -> {
                            Log.e("MainActivity", "Worship list error: ${state.message}")
                        }
                    }
                }
            }
        }
    }


    fun prepareList(originalList: List<DailyWorshipEntity>): List<WorshipItem> {
        val listWithHeaders = mutableListOf<WorshipItem>()
        // No Hijri month is 0 (they run 1 to 12), so the first day always opens a header. After
        // that, a header is added whenever the month differs from the previous day's month, so a
        // month that reappears later in the list gets another header.
        var lastMonth = 0
        val hijriOffset = sharedPrefRepository.hijriOffset
        Log.e("HijriOffset", hijriOffset.toString())
        for (day in originalList) {
            // The stored offset is applied before the month is read, so grouping follows the
            // adjusted Hijri calendar rather than the plain conversion.
            val islamicMonth = DateTimeUtils.adjustedHijridate(HijrahDate.from(DateTimeUtils.parseToLocalDate(day.date)), hijriOffset.toLong())
                .get(ChronoField.MONTH_OF_YEAR) // Muharram = 1, ..., Dhu al-Hijjah = 12

            if (islamicMonth != lastMonth) {
                val monthText = DateTimeUtils.getHijriMonthName(DateTimeUtils.parseToLocalDate(day.date), hijriOffset.toLong())

                // Calculate completed salah and fasting for that month
                val pair = getTotalSalahFastingCount(islamicMonth, hijriOffset.toLong(), originalList)
                listWithHeaders.add(WorshipItem.Header(monthText, pair.first, 150, pair.second, false))
                lastMonth = islamicMonth
            }
            val dateText = DateTimeUtils.getCombinedDateString(DateTimeUtils.parseToLocalDate(day.date), hijriOffset.toLong())
            listWithHeaders.add(WorshipItem.Item(dateText, day))
        }
        // When the list is non-empty, index 0 is always the first header, so this drops the first
        // day's item row that follows it. A one-entry list cannot occur, because every day adds an
        // item after its header.
        if (listWithHeaders.size > 1) { listWithHeaders.removeAt(1) }
        return listWithHeaders
    }

    private fun getTotalSalahFastingCount(
        month: Int,
        hijriOffset: Long,
        originalList: List<DailyWorshipEntity>
    ): Pair<Int, Int> {
        var totalSalah = 0
        var totalFasting = 0
        // Only the month number is compared, so days from the same month in different Hijri years
        // add to one total. Each header rescans the whole list, so the cost is headers × days.
        for (day in originalList) {
            val date = DateTimeUtils.adjustedHijridate(
                HijrahDate.from(DateTimeUtils.parseToLocalDate(day.date)),
                hijriOffset
            )
            val monthNumber = date.get(ChronoField.MONTH_OF_YEAR)
            if (monthNumber == month) {
                val (salahCount, fastingCount) = getSalahFastingCount(day)
                totalSalah += salahCount
                totalFasting += fastingCount
            }
        }
        return Pair(totalSalah, totalFasting)
    }

}
