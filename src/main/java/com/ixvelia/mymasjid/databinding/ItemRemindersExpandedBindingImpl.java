/*
 * Fills the reminder row's views from one ChildListItem: the adhan and iqamah time texts, their
 * reminder switches and their offsets shown as minute counts. Setting the item or invalidating
 * marks a dirty bit and asks for a rebind. The scheduled executeBindings then takes and clears the
 * bits under the lock, reads the item's getters once and pushes the values into the views. Bit 0x1
 * stands for the item and bit 0x2 for a full refresh, and either one causes all six bound views to
 * be set.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.R;

/**
 * Binds item_reminders_expanded to the views it finds by id and tag.
 */
public class ItemRemindersExpandedBindingImpl extends ItemRemindersExpandedBinding {

    /**
     * There are no included layouts, so none are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two containers get fixed slots by id: llAdhanReminder at index 1 and
        // llIqamahReminder at index 5. The other views are found by their binding tags and fill
        // the remaining indexes of the 9 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llAdhanReminder, 1);
        sViewsWithIds.put(R.id.llIqamahReminder, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRemindersExpandedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns a 9-slot array, with index 0 holding
        // the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRemindersExpandedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in its own parameter order, not index order. For
        // example, switchAdhanReminder is slot 4 and tvAdhanRemindBefore is slot 3, so any change
        // to the layout's ids or tags must keep these casts in step.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that were read during mapping, leaving each view's tag free.
        this.mboundView0.setTag(null);
        this.tvAdhanTimeTitle.setTag(null);
        this.tvAdhanRemindBefore.setTag(null);
        this.switchAdhanReminder.setTag(null);
        this.tvIqamahTimeTitle.setTag(null);
        this.tvIqamahRemindBefore.setTag(null);
        this.switchIqamahReminder.setTag(null);
        // Links root to this binding instance.
        setRootTag(root);
        // Schedules the first full bind, so the views show default values even before an item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; a pending 0x1 bit is lost, but
                // nothing is skipped because the 0x3 mask also matches 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after each set or invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id of prayerDetails; any other id changes nothing and returns false.
        if (6 == variableId) {
            setPrayerDetails((com.ixvelia.mymasjid.ui.remindersnewscreen.models.ChildListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrayerDetails(@Nullable com.ixvelia.mymasjid.ui.remindersnewscreen.models.ChildListItem PrayerDetails) {
        // The field is written before the flag is raised, so the rebind triggered by the flag
        // reads the new item.
        this.mPrayerDetails = PrayerDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a set that arrives mid-bind
            // raises a fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvelia.mymasjid.ui.remindersnewscreen.models.ChildListItem prayerDetails = mPrayerDetails;
        java.lang.String prayerDetailsGetPrayerAdhanTime = null;
        boolean prayerDetailsGetPrayerAdhanToggle = false;
        // Offsets start at 0, so a null item still formats as "0 min". An offset of 15 becomes "15
        // min", with its digits written in the default locale's form.
        int prayerDetailsGetUserAdhanOffset = 0;
        java.lang.String prayerDetailsGetPrayerIqamahTime = null;
        boolean prayerDetailsGetPrayerIqamahToggle = false;
        int prayerDetailsGetUserIqamahOffset = 0;
        java.lang.String prayerDetailsGetUserAdhanOffsetString = null;
        java.lang.String prayerDetailsGetUserIqamahOffsetString = null;

        // Example: after setPrayerDetails the flags are 0x1, and 0x1 & 0x3 is nonzero, so values
        // are read. With flags at 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the defaults in place: null texts, unchecked switches and
                // offsets of 0.
                if (prayerDetails != null) {
                    // read prayerDetails.getPrayerAdhanTime()
                    prayerDetailsGetPrayerAdhanTime = prayerDetails.getPrayerAdhanTime();
                    // read prayerDetails.getPrayerAdhanToggle()
                    prayerDetailsGetPrayerAdhanToggle = prayerDetails.getPrayerAdhanToggle();
                    // read prayerDetails.getUserAdhanOffset()
                    prayerDetailsGetUserAdhanOffset = prayerDetails.getUserAdhanOffset();
                    // read prayerDetails.getPrayerIqamahTime()
                    prayerDetailsGetPrayerIqamahTime = prayerDetails.getPrayerIqamahTime();
                    // read prayerDetails.getPrayerIqamahToggle()
                    prayerDetailsGetPrayerIqamahToggle = prayerDetails.getPrayerIqamahToggle();
                    // read prayerDetails.getUserIqamahOffset()
                    prayerDetailsGetUserIqamahOffset = prayerDetails.getUserIqamahOffset();
                }
                // read String.format("%d min", prayerDetails.getUserAdhanOffset())
                prayerDetailsGetUserAdhanOffsetString = java.lang.String.format(java.util.Locale.getDefault(), "%d min", prayerDetailsGetUserAdhanOffset);
                // read String.format("%d min", prayerDetails.getUserIqamahOffset())
                prayerDetailsGetUserIqamahOffsetString = java.lang.String.format(java.util.Locale.getDefault(), "%d min", prayerDetailsGetUserIqamahOffset);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdhanTimeTitle, prayerDetailsGetPrayerAdhanTime);
            // Sets the switch state from code through the binding adapter; it runs no matter which
            // bit caused the pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAdhanReminder, prayerDetailsGetPrayerAdhanToggle);
            // Shows the formatted adhan offset, for example "10 min".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdhanRemindBefore, prayerDetailsGetUserAdhanOffsetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIqamahTimeTitle, prayerDetailsGetPrayerIqamahTime);
            // The iqamah switch follows the item's iqamah toggle; with a null item it is
            // unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchIqamahReminder, prayerDetailsGetPrayerIqamahToggle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIqamahRemindBefore, prayerDetailsGetUserIqamahOffsetString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prayerDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
