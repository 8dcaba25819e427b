package com.ixvelia.mymasjid.ui.timingscreen

import androidx.appcompat.app.AppCompatActivity
import com.ixvelia.mymasjid.databinding.BottomsheetSalahHistoryBinding
import com.ixvelia.mymasjid.interfaces.OnInternetConnection
import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipEntity
import com.ixvelia.mymasjid.revamp.ui.worship.PrayerStatus
import com.ixvelia.mymasjid.revamp.ui.worship.WorshipHistoryAdapter
import com.ixvelia.mymasjid.revamp.ui.worship.WorshipItem
import com.ixvelia.mymasjid.revamp.ui.worship.settings.ClockThemeType

class MainActivity : AppCompatActivity(), MainActivityView, OnInternetConnection {

    /**
     * Stays null until a record is assigned. The icon calls below then treat each prayer and
     * fasting as status code 0.
     */
    var mRecord: DailyWorshipEntity? = null
    private var clockTheme: ClockThemeType? = null
    private var listItems: List<WorshipItem>? = null
    private var mBinding: BottomsheetSalahHistoryBinding? = null

    fun setBottomSheetView() {

        // Nothing is updated while the binding is null, because every view write below goes
        // through it.
        mBinding?.apply {

            /**
             * Set the Salah Icon according to the status of record
             */
            setSalahIcon(ivFajr, PrayerStatus.fromCode(mRecord?.fajr ?: 0))
            setSalahIcon(ivDhuhr, PrayerStatus.fromCode(mRecord?.dhuhr ?: 0))
            setSalahIcon(ivAsr, PrayerStatus.fromCode(mRecord?.asr ?: 0))
            setSalahIcon(ivMaghrib, PrayerStatus.fromCode(mRecord?.maghrib ?: 0))
            setSalahIcon(ivIsha, PrayerStatus.fromCode(mRecord?.isha ?: 0))
            // Fasting uses the same PrayerStatus codes as the prayers but gets its own icon
            // setter.
            setFastIcon(ivFasting, PrayerStatus.fromCode(mRecord?.fasting ?: 0))

            /**
             * Set the number of salah prayed and the number prayed in masjid
             */
            val (singleNumber, percentage) = getSalahCount(mRecord)
            mBinding?.let {
                it.tvMySalah?.text =
                    "Today $singleNumber/5 salah ($percentage in masjid, ${mRecord?.fasting} fasting)"
            }

            /**
             * Set the adapter for recyclerview which will display the worship history
             */
            listItems?.let { items ->
                mBinding?.let {
                    // When listItems is null the adapter is not replaced, so any earlier history
                    // list stays on screen.
                    it.rvWorshipHistory?.adapter =
                        WorshipHistoryAdapter(
                            items,
                            clockTheme
                        )
                }
            }

        }

    }

}
