package com.ixvelia.mymasjid.ui.timingscreen

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.BottomsheetSalahHistoryBinding
import com.ixvelia.mymasjid.databinding.DialogSettingsBinding
import com.ixvelia.mymasjid.helpers.capitalizeFirstLetter
import com.ixvelia.mymasjid.interfaces.OnInternetConnection
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.utils.DateTimeUtils
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.worship.PrayerStatus
import com.ixvelia.mymasjid.revamp.ui.worship.PrayerTypes
import com.ixvelia.mymasjid.revamp.ui.worship.WorshipItem
import com.ixvelia.mymasjid.revamp.ui.worship.settings.ClockScreenType
import com.ixvelia.mymasjid.revamp.ui.worship.settings.ClockThemeType
import com.ixvelia.mymasjid.revamp.ui.worship.settings.LanguageType

class MainActivity : AppCompatActivity(), MainActivityView, OnInternetConnection {

    private var ivFajr: ImageView? = null
    private var ivDhuhr: ImageView? = null
    private var ivAsr: ImageView? = null
    private var ivMaghrib: ImageView? = null
    private var ivIsha: ImageView? = null
    private var ivFasting: ImageView? = null
    private var clSaveSalah: ConstraintLayout? = null

    private lateinit var sharedPrefRepository: SharedPrefRepository

    private var mBinding: BottomsheetSalahHistoryBinding? = null

    private var clockTheme: ClockThemeType? = null

    var listItems: List<WorshipItem>? = null

    /**
     * Builds a new dialog on each call. Every row reflects the preferences at open time, and a
     * choice saves immediately and reloads the page.
     */
    private fun showSettingDialog() {
        val dialogBinding = DialogSettingsBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .create()

        // A transparent window lets the clMain card background show without the default dialog
        // frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogBinding.ivCrossButton.setOnClickListener { alertDialog.dismiss() }

        // Language
        val languageCodes = arrayOf(LanguageType.PRIMARY.code, LanguageType.SECONDARY.code)
        val languages = arrayOf(
            sharedPrefRepository.primaryLanguage,
            sharedPrefRepository.secondaryLanguage
        )

        // set default language
        val language = if (sharedPrefRepository.languageType == LanguageType.PRIMARY.code)
            sharedPrefRepository.primaryLanguage
        else sharedPrefRepository.secondaryLanguage

        dialogBinding.tvLanguage.text = capitalizeFirstLetter(language)
        dialogBinding.clLanguage.setOnClickListener {

            // dismiss setting dialog
            alertDialog.dismiss()

            settingOptionsDialog(languages) { position ->
                // address to main html web app
                sharedPrefRepository.languageType = languageCodes[position]
                loadHtmlPage()
            }
        }

        // Show Screen
        val clockScreen = sharedPrefRepository.clockScreen
        // Position 0 is digital and position 1 is analog. The selection list shows them in this
        // order.
        val clockScreens = arrayOf(ClockScreenType.DIGITAL.code, ClockScreenType.ANALOG.code)

        // set default clockScreen
        dialogBinding.tvShowScreen.text = capitalizeFirstLetter(clockScreen)
        dialogBinding.clShowScreen.setOnClickListener {

            // dismiss setting dialog
            alertDialog.dismiss()

            // show selection dialog
            settingOptionsDialog(clockScreens) { position ->

                // address to main html web app
                sharedPrefRepository.clockScreen = clockScreens[position]
                loadHtmlPage()
            }
        }

        // Uses the screen type stored when the dialog opens, so My Salah is hidden for the analog
        // screen only.
        if (ClockScreenType.fromCode(clockScreen) == ClockScreenType.ANALOG) {
            dialogBinding.clMySalah.gone()
            dialogBinding.tvMySalahSep.gone()
        }
        dialogBinding.clMySalah.setOnClickListener {

            // dismiss setting dialog
            alertDialog.dismiss()

            // show bottom sheet dialog
            showSalahHistoryBottomSheet()
        }

        // Focus On only closes the dialog and changes no setting.
        dialogBinding.clFocusOn.setOnClickListener {

            // dismiss setting dialog
            alertDialog.dismiss()
        }


        val clockTheme = sharedPrefRepository.clockTheme
        val clockThemes = arrayOf(ClockThemeType.LIGHT.code, ClockThemeType.DARK.code)

        // set default theme
        dialogBinding.tvTheme.text = capitalizeFirstLetter(clockTheme)
        dialogBinding.clTheme.setOnClickListener {

            // dismiss setting dialog
            alertDialog.dismiss()

            // show selection dialog
            settingOptionsDialog(clockThemes) { position ->

                // address to main html web app
                sharedPrefRepository.clockTheme = clockThemes[position]
                loadHtmlPage()
            }
        }

        // Every theme other than LIGHT takes the dark branch.
        if (ClockThemeType.fromCode(clockTheme) == ClockThemeType.LIGHT) {
            dialogBinding.clMain.setBackgroundResource(R.drawable.card_bg_salah_history)

            val tvLabelColor = getColor(R.color.color_474747)
            val tvItemColor = getColor(R.color.color_696969)

            // label text color change
            dialogBinding.tvSettingsLabel.setTextColor(tvLabelColor)
            dialogBinding.tvLanguageLabel.setTextColor(tvLabelColor)
            dialogBinding.tvShowScreenLable.setTextColor(tvLabelColor)
            dialogBinding.tvMySalahLabel.setTextColor(tvLabelColor)
            dialogBinding.tvFocusOnLabel.setTextColor(tvLabelColor)
            dialogBinding.tvThemeLabel.setTextColor(tvLabelColor)

            // item text color change
            dialogBinding.tvLanguage.setTextColor(tvItemColor)
            dialogBinding.tvShowScreen.setTextColor(tvItemColor)
            dialogBinding.tvShowAll.setTextColor(tvItemColor)
            dialogBinding.tvFocusOn.setTextColor(tvItemColor)
            dialogBinding.tvTheme.setTextColor(tvItemColor)
        } else {
            dialogBinding.clMain.setBackgroundResource(R.drawable.card_bg_salah_history_dark)

            // The dark theme uses one colour for both labels and items.
            val tvLabelColor = getColor(R.color.color_777f88)
            val tvItemColor = getColor(R.color.color_777f88)

            // label text color change
            dialogBinding.tvSettingsLabel.setTextColor(tvLabelColor)
            dialogBinding.tvLanguageLabel.setTextColor(tvLabelColor)
            dialogBinding.tvShowScreenLable.setTextColor(tvLabelColor)
            dialogBinding.tvMySalahLabel.setTextColor(tvLabelColor)
            dialogBinding.tvFocusOnLabel.setTextColor(tvLabelColor)
            dialogBinding.tvThemeLabel.setTextColor(tvLabelColor)

            // item text color change
            dialogBinding.tvLanguage.setTextColor(tvItemColor)
            dialogBinding.tvShowScreen.setTextColor(tvItemColor)
            dialogBinding.tvShowAll.setTextColor(tvItemColor)
            dialogBinding.tvFocusOn.setTextColor(tvItemColor)
            dialogBinding.tvTheme.setTextColor(tvItemColor)
        }

        alertDialog.show()
    }

    /**
     * Colours views of the activity layout. findViewById must find each id, or setTextColor fails
     * on null.
     */
    private fun setWorshipTheme() {
        val theme = ClockThemeType.fromCode(sharedPrefRepository.clockTheme)
        if (theme == ClockThemeType.LIGHT) {
            clSaveSalah?.setBackgroundResource(R.drawable.card_bg_salah)
            val tvLabelColor = getColor(R.color.color_474747)
            val tvItemColor = getColor(R.color.color_5f5f5f)
            val tvFastColor = getColor(R.color.color_858585)

            findViewById<TextView>(R.id.tv_fast).setTextColor(tvFastColor)
            findViewById<TextView>(R.id.tv_salah_status).setTextColor(tvItemColor)
            findViewById<TextView>(R.id.tv_salah_status_label).setTextColor(tvLabelColor)
        } else {
            clSaveSalah?.setBackgroundResource(R.drawable.card_bg_salah_dark)

            val tvDarkColor = getColor(R.color.color_777f88)

            findViewById<TextView>(R.id.tv_fast).setTextColor(tvDarkColor)
            findViewById<TextView>(R.id.tv_salah_status).setTextColor(tvDarkColor)
            findViewById<TextView>(R.id.tv_salah_status_label).setTextColor(tvDarkColor)
        }
        // Records the theme that was applied, for later comparison.
        clockTheme = theme
    }

    /**
     * Labels are capitalised for display only. The position passed back indexes settingArr, so
     * callers map it onto their own arrays. Cancel stores nothing.
     */
    private fun settingOptionsDialog(settingArr: Array<String>, itemClicked: (Int) -> Unit) {
        val dialogItemName = mutableListOf<String>()
        settingArr.forEach { name ->
            dialogItemName.add(capitalizeFirstLetter(name))
        }
        AlertDialog.Builder(this)
            .setTitle("Choose an option")
            .setItems(dialogItemName.toTypedArray()) { _, position ->
                // pass clicked position to activity
                itemClicked(position)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showSalahHistoryBottomSheet() {
        // A new sheet and binding are created on each call, so the views from a previous sheet are
        // not reused.
        val bottomSheetDialog = BottomSheetDialog(this)
        val binding = BottomsheetSalahHistoryBinding.inflate(layoutInflater)
        // Kept so setBottomSheetView and later updates can reach the sheet's views. It is replaced
        // each time the sheet opens.
        mBinding = binding
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.ivFajr.setOnClickListener {
            setNextSalah(
                binding.ivFajr,
                PrayerTypes.FAJR,
                true
            )
        }
        binding.ivDhuhr.setOnClickListener {
            setNextSalah(
                binding.ivDhuhr,
                PrayerTypes.DHUHR,
                true
            )
        }
        binding.ivAsr.setOnClickListener { setNextSalah(binding.ivAsr, PrayerTypes.ASR, true) }
        binding.ivMaghrib.setOnClickListener {
            setNextSalah(
                binding.ivMaghrib,
                PrayerTypes.MAGHRIB,
                true
            )
        }
        binding.ivIsha.setOnClickListener { setNextSalah(binding.ivIsha, PrayerTypes.ISHA, true) }
        binding.ivFasting.setOnClickListener {
            // A missing or non-numeric tag counts as 0, so the first tap always marks the fast as
            // 1. The Int written back is read again through toString.
            val tag = (binding.ivFasting?.tag?.toString()?.toIntOrNull() ?: 0)
            // Toggles between two states only: 0 becomes 1 and 1 becomes 0.
            val newStatus = (tag + 1) % 2
            binding.ivFasting.tag = newStatus

            setFastIcon(binding.ivFasting, PrayerStatus.fromCode(newStatus))
            setSalahRecordInDb(PrayerTypes.FAST, PrayerStatus.fromCode(newStatus))
            // Re-reads today after the record is written, so the shown day reflects the new fast
            // status.
            dailyWorshipViewModel.fetchDay(DateTimeUtils.getTodayDate())
        }

        // Read from preferences each time, so a theme change takes effect the next time the sheet
        // opens.
        if (ClockThemeType.fromCode(sharedPrefRepository.clockTheme) == ClockThemeType.LIGHT) {
            binding.llBottomSheet.setBackgroundResource(R.drawable.card_bg_salah_history)
            binding.clSalahBox.setBackgroundResource(R.drawable.card_bg_salah)

            val tvLabelColor = getColor(R.color.color_474747)
            val tvItemColor = getColor(R.color.color_858585)

            // label text color change
            binding.tvMySalah.setTextColor(tvLabelColor)
            binding.tvMySalahLabel.setTextColor(tvLabelColor)

            binding.tvFajr.setTextColor(tvItemColor)
            binding.tvDhuhr.setTextColor(tvItemColor)
            binding.tvAsr.setTextColor(tvItemColor)
            binding.tvMaghrib.setTextColor(tvItemColor)
            binding.tvIsha.setTextColor(tvItemColor)
            binding.tvFast.setTextColor(tvItemColor)

        } else {
            binding.llBottomSheet.setBackgroundResource(R.drawable.card_bg_salah_history_dark)
            binding.clSalahBox.setBackgroundResource(R.drawable.card_bg_salah_dark)

            val tvColor = getColor(R.color.color_777f88)

            // label text color change
            binding.tvMySalah.setTextColor(tvColor)
            binding.tvMySalahLabel.setTextColor(tvColor)

            binding.tvFajr.setTextColor(tvColor)
            binding.tvDhuhr.setTextColor(tvColor)
            binding.tvAsr.setTextColor(tvColor)
            binding.tvMaghrib.setTextColor(tvColor)
            binding.tvIsha.setTextColor(tvColor)
            binding.tvFast.setTextColor(tvColor)
        }

        bottomSheetDialog.setOnDismissListener {
            // Runs on every dismissal, whether by swipe, back or outside tap.
            dailyWorshipViewModel.fetchAll() // bottom sheet se close pe database read
        }
        // Runs after listeners and colours are bound and before show, so the sheet appears already
        // filled.
        setBottomSheetView()
        bottomSheetDialog.show()
    }
}
