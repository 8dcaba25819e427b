/*
 * Lists each prayer's reminder settings and turns the user's adhan and iqamah changes into stored
 * preferences and scheduled or cancelled alarms. setupUi creates the preference repository,
 * presenter and progress dialog, then asks the presenter to fill salah timings. The presenter
 * answers through the RemindersView callbacks, chiefly populateRecyclerView, which builds the
 * expandable adapter. The adapter reports toggle and seek bar changes through IRVClicks. Each
 * handler edits the presenter's list entry at that position, writes the child's preference keys,
 * reschedules through the presenter and posts a full adapter refresh.
 */
package com.ixvelia.mymasjid.ui.remindersnewscreen

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityReminderListBinding
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.helpers.utils.PermissionUtil
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.IqamahTimings
import com.ixvelia.mymasjid.models.SalahTiming
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.reminderscreen.RemindersPresenter
import com.ixvelia.mymasjid.ui.reminderscreen.RemindersView
import com.ixvelia.mymasjid.ui.remindersnewscreen.adapter.ExpandableRemindersAdapter
import com.ixvelia.mymasjid.ui.remindersnewscreen.interfaces.IRVClicks
import com.ixvelia.mymasjid.ui.remindersnewscreen.models.ParentListItem
import com.ixvelia.mymasjid.ui.settingscreen.PreferenceActivity
import com.valdesekamdem.library.mdtoast.MDToast

class ReminderListActivity : AppCompatActivity() , IRVClicks, RemindersView {
    private var lastExpandedPosition = -1

    private lateinit var progressDialog: ProgressDialog
    private lateinit var binding: ActivityReminderListBinding
    private lateinit var sharedPrefRepository: SharedPrefRepository
    /**
     * Assigned only in populateRecyclerView, so the IRVClicks handlers that post
     * notifyDataSetChanged depend on that callback having run first; otherwise reading it throws.
     */
    private lateinit var adapter: ExpandableRemindersAdapter
    private lateinit var presenter: RemindersPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reminder_list)

        setupUi()
    }

    fun setupUi() {
        sharedPrefRepository = SharedPrefRepository(this)
        presenter = RemindersPresenter(this, this, sharedPrefRepository)
        progressDialog = ProgressDialog(this)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog.setMessage("Please wait")
        progressDialog.setCancelable(false)
        // Runs after the progress dialog is built because the view callbacks the presenter may
        // trigger (showProgressDialog, updateProgress, dismissDialog) use that dialog.
        presenter.fillSalahTimings()

        PermissionUtil.startNotificationPermissionRequestFlow(this, R.string.message_notification_permission)
    }

    override fun onResume() {
        super.onResume()
        // Show the prompt to enable reminders while notifications are off.
        if (!sharedPrefRepository.notificationsEnabled!!) {
            // The banner's click listener is attached again on every resume while the flag is off;
            // the !! above throws if the stored flag is null.
            binding.layoutEnableReminders.root.isVisible = true

            binding.layoutEnableReminders.root.findViewById<Button>(R.id.btn_enable_reminders).setOnClickListener {
                // The stored sound option is converted with toInt before the comparison, so only
                // the value 2 takes the toast-and-plain-screen branch.
                if (sharedPrefRepository.appSoundOptions.toInt() == 2) {
                    MDToast.makeText(this, getString(R.string.toast_switch_no_sound_mode), 0, MDToast.LENGTH_SHORT).show()

                    // Start a normal activity.
                    startActivity(Intent(this, PreferenceActivity::class.java))
                } else {
                    // Start the activity with the reminderSettings extra.
                    startActivity(
                        Intent(this, PreferenceActivity::class.java)
                            .putExtra("reminderSettings", true)
                    )
                }
            }
        } else {
            // Hiding it in this branch clears the banner when the user returns from the preference
            // screen with notifications now on.
            binding.layoutEnableReminders.root.isVisible = false
        }
    }

    override fun showProgressDialog() {
        Utils.showProgressDialog(progressDialog)
    }

    override fun dismissDialog() {
        Utils.dismissProgressDialog(progressDialog)
    }

    override fun updateProgress(progress: Double?) {
        if (progressDialog.isShowing) {
            try {
                // Adding 0.5 before toInt rounds non-negative values to the nearest whole number:
                // 42.6 becomes 43 and 42.4 becomes 42. A null progress makes the !! throw, which
                // the catch below only logs.
                progressDialog.progress = (progress!! + 0.5).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun finishActivity() {
        finish()
    }

    override fun populateSalahFields(results: SalahTiming) {
        /* no-op */
    }

    override fun populateIqamahFields(iqamahTimings: IqamahTimings, salahTiming: SalahTiming) {
        /* no-op */
    }

    override fun populateRecyclerView(prayers: List<ParentListItem>) {
        // A new layout manager is set on every call; onParentExpanded casts it back to
        // LinearLayoutManager, so it must stay that type.
        binding.rvReminders.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = ExpandableRemindersAdapter(this, this, prayers)
        // RecyclerView allows this only before an adapter has observers, so it must precede
        // attaching the adapter below.
        adapter.setHasStableIds(true)
        adapter.setExpandCollapseListener(object : ExpandableRecyclerAdapter.ExpandCollapseListener {
            // Scrolls the expanded parent to the top of the list, 20 pixels down, so its children
            // come into view.
            override fun onParentExpanded(parentPosition: Int) {
                (binding.rvReminders.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(parentPosition, 20)
            }

            override fun onParentCollapsed(parentPosition: Int) {
                adapter.collapseParent(parentPosition)
            }
        })

        if (DisplayUtils.isAndroidTV()) {
            // With no item animator, notifyDataSetChanged refreshes rows on Android TV without
            // change animations.
            binding.rvReminders.itemAnimator = null
        }
        binding.rvReminders.adapter = adapter
    }

    override fun adhanToggleChanged(toggleState: Boolean, parentPosition: Int, seekBarProgress: Int) {
        // Only the first child of each parent is read or written, so every parent must have at
        // least one child or the lookup below throws.
        val childPosition = 0

        // parentPosition comes from the adapter but indexes the presenter's list, so both must
        // keep the same order.
        val currentChild = presenter.getList()[parentPosition].prayerDetailModel[childPosition]

        currentChild.userAdhanOffset = seekBarProgress
        currentChild.prayerAdhanToggle = toggleState

        // Each child carries its own preference keys. Writing both values here makes the setting
        // persist, and a null key throws through the !!.
        sharedPrefRepository.setBoolean(currentChild.prayerAdhanAlarmSetPref!!, toggleState)
        sharedPrefRepository.setInteger(currentChild.prayerAdhanReminderMinsPref!!, seekBarProgress)

        // The parent item mirrors the child's offset and toggle so the collapsed row shows the
        // same state.
        presenter.getList()[parentPosition].userAdhanReminder = seekBarProgress
        presenter.getList()[parentPosition].prayerAlarmToggle = toggleState

        // Turning on schedules an alarm at the adhan time shifted by the seek bar offset. Turning
        // off cancels by alarm type and preference variable.
        if (toggleState) {
            presenter.setAlarm(currentChild.prayerAdhanAlarmType!!, currentChild.prayerAdhanTime!!, seekBarProgress)
        } else {
            presenter.cancelAlarm(currentChild.prayerAdhanAlarmType!!, currentChild.prayerAdhanPrefVariable!!)
        }

        // Posting defers the refresh until after the current pass; calling notifyDataSetChanged
        // while RecyclerView is laying out or binding throws an IllegalStateException.
        binding.rvReminders.post {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Same flow as adhanToggleChanged, but it uses the child's iqamah keys and time and the
     * parent's iqamah fields.
     */
    override fun iqamahToggleChanged(toggleState: Boolean, parentPosition: Int, seekBarProgress: Int) {
        val childPosition = 0

        val currentChild = presenter.getList()[parentPosition].prayerDetailModel[childPosition]

        currentChild.userIqamahOffset = seekBarProgress
        currentChild.prayerIqamahToggle = toggleState

        sharedPrefRepository.setInteger(currentChild.prayerIqamahReminderMinsPref!!, seekBarProgress)
        sharedPrefRepository.setBoolean(currentChild.prayerIqamahAlarmSetPref!!, toggleState)

        presenter.getList()[parentPosition].prayerIqamahToggle = toggleState
        presenter.getList()[parentPosition].userIqamahReminder = seekBarProgress

        if (toggleState) {
            presenter.setAlarm(currentChild.prayerIqamahAlarmType!!, currentChild.prayerIqamahTime!!, seekBarProgress)
        } else {
            presenter.cancelAlarm(currentChild.prayerIqamahAlarmType!!, currentChild.prayerIqamahPrefVariable!!)
        }

        binding.rvReminders.post {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Called when only the adhan offset changes. The toggle is left as it is, and only the offset
     * preference is written.
     */
    override fun adhanUserInput(parentPosition: Int, adhanSeekBarProgress: Int) {
        Utils.Log("AdhanUserInput", "Progress = $adhanSeekBarProgress")
        val childPosition = 0

        val currentChild = presenter.getList()[parentPosition].prayerDetailModel[childPosition]

        currentChild.userAdhanOffset = adhanSeekBarProgress
        sharedPrefRepository.setInteger(currentChild.prayerAdhanReminderMinsPref!!, adhanSeekBarProgress)
        presenter.getList()[parentPosition].userAdhanReminder = adhanSeekBarProgress

        // Cancelling first removes the alarm scheduled with the previous offset before the alarm
        // for the new offset is set.
        presenter.cancelAlarm(currentChild.prayerAdhanAlarmType!!, currentChild.prayerAdhanPrefVariable!!)
        presenter.setAlarm(currentChild.prayerAdhanAlarmType!!, currentChild.prayerAdhanTime!!, adhanSeekBarProgress)

        binding.rvReminders.post {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Iqamah counterpart of adhanUserInput: it stores the new offset, then cancels and sets the
     * iqamah alarm again with that offset.
     */
    override fun iqamahUserInput(parentPosition: Int, iqamahSeekBarProgress: Int) {
        Utils.Log("IqamahUserInput", "Progress = $iqamahSeekBarProgress")
        val childPosition = 0

        val currentChild = presenter.getList()[parentPosition].prayerDetailModel[childPosition]

        currentChild.userIqamahOffset = iqamahSeekBarProgress
        sharedPrefRepository.setInteger(currentChild.prayerIqamahReminderMinsPref!!, iqamahSeekBarProgress)
        presenter.getList()[parentPosition].userIqamahReminder = iqamahSeekBarProgress

        presenter.cancelAlarm(currentChild.prayerIqamahAlarmType!!, currentChild.prayerIqamahPrefVariable!!)
        presenter.setAlarm(currentChild.prayerIqamahAlarmType!!, currentChild.prayerIqamahTime!!, iqamahSeekBarProgress)

        binding.rvReminders.post {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow, enabled in onCreate, closes this screen; super still receives
        // the item afterwards.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
