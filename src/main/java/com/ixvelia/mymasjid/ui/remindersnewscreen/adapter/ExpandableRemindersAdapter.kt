/*
 * The library flattens the prayers and their visible children into one list. Parent rows bind
 * through PrayerViewHolder and child rows through DetailsViewHolder. Both use data binding for
 * text and set visibility or listeners by hand. Child taps report parentAdapterPosition, the
 * prayer's index rather than the flat row, to IRVClicks. Both minute taps share chooseMinutes, and
 * item ids follow the bound objects instead of their shifting positions.
 */
package com.ixvelia.mymasjid.ui.remindersnewscreen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.bignerdranch.expandablerecyclerview.ChildViewHolder
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import com.bignerdranch.expandablerecyclerview.ParentViewHolder
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ItemRemindersExpandedBinding
import com.ixvelia.mymasjid.databinding.ItemRemindersMainBinding
import com.ixvelia.mymasjid.ui.remindersnewscreen.interfaces.IRVClicks
import com.ixvelia.mymasjid.ui.remindersnewscreen.models.ChildListItem
import com.ixvelia.mymasjid.ui.remindersnewscreen.models.ParentListItem

/**
 * The prayers as expandable rows: a row shows the prayer and its reminder minutes, its child the
 * adhan and iqamah times with a switch each; tapping a child's minutes, while its switch is on,
 * offers the reminder_time choices. Every choice goes to the IRVClicks.
 */
class ExpandableRemindersAdapter(
    private val context: Context,
    private val clicks: IRVClicks,
    prayers: List<ParentListItem>
) : ExpandableRecyclerAdapter<ParentListItem, ChildListItem,
        ExpandableRemindersAdapter.PrayerViewHolder, ExpandableRemindersAdapter.DetailsViewHolder>(prayers) {

    inner class PrayerViewHolder(val binding: ItemRemindersMainBinding) :
        ParentViewHolder<ParentListItem, ChildListItem>(binding.root) {

        init {
            // A tap anywhere on the prayer row expands or collapses it.
            setMainItemClickToExpand()
        }

        fun onBind(prayer: ParentListItem) {
            binding.prayerModel = prayer
            // The bindings are applied now, so a recycled row shows this prayer at once rather
            // than a frame later.
            binding.executePendingBindings()
            // For adhan and iqamah alike, the reminder text and the alarm-off icon are exclusive:
            // the toggle shows exactly one of them.
            binding.tvUserAdhanReminder.visibility = if (prayer.prayerAlarmToggle) View.VISIBLE else View.GONE
            binding.ivAdhanAlarmOff.visibility = if (prayer.prayerAlarmToggle) View.GONE else View.VISIBLE
            binding.tvUserIqamahReminder.visibility = if (prayer.prayerIqamahToggle) View.VISIBLE else View.GONE
            binding.ivIqamahAlarmOff.visibility = if (prayer.prayerIqamahToggle) View.GONE else View.VISIBLE
            // On rebind, for example after scrolling back, the arrow is set to match the current
            // expansion state.
            binding.imageViewExpansion.rotation = if (isExpanded) 180f else 0f
        }

        override fun onExpansionToggled(expanded: Boolean) {
            super.onExpansionToggled(expanded)
            // expanded is the state before the toggle.
            binding.imageViewExpansion.rotation = if (expanded) 0f else 180f
        }
    }

    inner class DetailsViewHolder(val binding: ItemRemindersExpandedBinding) :
        ChildViewHolder<ChildListItem>(binding.root) {

        fun onBind(details: ChildListItem) {
            binding.prayerDetails = details
            binding.executePendingBindings()
            binding.switchAdhanReminder.setOnClickListener {
                // isChecked is read after the click, so it is the new state. The current minutes
                // from the detail object go along with it.
                clicks.adhanToggleChanged(binding.switchAdhanReminder.isChecked, parentAdapterPosition, details.userAdhanOffset)
            }
            binding.switchIqamahReminder.setOnClickListener {
                clicks.iqamahToggleChanged(binding.switchIqamahReminder.isChecked, parentAdapterPosition, details.userIqamahOffset)
            }
            binding.tvAdhanRemindBefore.setOnClickListener {
                // Minutes can be chosen only while the matching switch is on. A tap while it is
                // off does nothing.
                if (binding.switchAdhanReminder.isChecked)
                    chooseMinutes(R.string.remind_mins_before_adhan) { clicks.adhanUserInput(parentAdapterPosition, it) }
            }
            binding.tvIqamahRemindBefore.setOnClickListener {
                // parentAdapterPosition is read at tap time, so it reflects where the prayer sits
                // then.
                if (binding.switchIqamahReminder.isChecked)
                    chooseMinutes(R.string.remind_mins_before_iqamah) { clicks.iqamahUserInput(parentAdapterPosition, it) }
            }
        }
    }

    private fun chooseMinutes(title: Int, onChosen: (Int) -> Unit) {
        // The choices come from the reminder_time int array, labelled as n min. The chosen index
        // maps back into that array, so the callback gets minutes, not the index. For example, if
        // the array held 5, 10, 15, picking the second row passes 10.
        val minutes = context.resources.getIntArray(R.array.reminder_time)
        // The dialog is not kept: picking an item dismisses it and calls onChosen.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(minutes.map { "$it min" }.toTypedArray()) { _, which -> onChosen(minutes[which]) }
            .show()
    }

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup, viewType: Int): PrayerViewHolder =
        PrayerViewHolder(ItemRemindersMainBinding.inflate(LayoutInflater.from(parentViewGroup.context), parentViewGroup, false))

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): DetailsViewHolder =
        DetailsViewHolder(ItemRemindersExpandedBinding.inflate(LayoutInflater.from(childViewGroup.context), childViewGroup, false))

    override fun onBindParentViewHolder(parentViewHolder: PrayerViewHolder, parentPosition: Int, parent: ParentListItem) {
        parentViewHolder.onBind(parent)
    }

    override fun onBindChildViewHolder(
        childViewHolder: DetailsViewHolder, parentPosition: Int, childPosition: Int, child: ChildListItem
    ) {
        childViewHolder.onBind(child)
    }

    /** Each prayer and each detail object keeps its id while rows expand and collapse. */
    override fun getItemId(flatPosition: Int): Long {
        // mFlatItemList holds parents and visible children, so a flat position moves as rows
        // expand. The identity hash of the parent or child object keeps each id tied to its object
        // instead.
        val item = mFlatItemList[flatPosition]
        return System.identityHashCode(if (item.isParent) item.parent else item.child).toLong()
    }
}
