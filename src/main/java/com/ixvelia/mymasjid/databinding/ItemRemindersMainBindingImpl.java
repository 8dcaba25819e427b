/*
 * Concrete binding for the reminders list item. It maps the inflated views into an array, keeps a
 * bitmask of pending changes, and on rebind writes the prayer name and the two reminder minute
 * counts into their text views. setPrayerModel, reached directly or through setVariable, stores
 * the model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings later snapshots and clears the mask under the object lock, then updates the
 * views if either bit was set.
 */
package com.ixvelia.mymasjid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public class ItemRemindersMainBindingImpl extends ItemRemindersMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 10 of the bindings array. Slots 0 to 3 hold the root card
        // and the three text views that receive bound values, which mapBindings locates by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAdhanInfoContainer, 4);
        sViewsWithIds.put(R.id.tvAdhanTitle, 5);
        sViewsWithIds.put(R.id.ivAdhanAlarmOff, 6);
        sViewsWithIds.put(R.id.llIqamahInfoContainer, 7);
        sViewsWithIds.put(R.id.tvIqamahTitle, 8);
        sViewsWithIds.put(R.id.ivIqamahAlarmOff, 9);
        sViewsWithIds.put(R.id.imageViewExpansion, 10);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemRemindersMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, covering slots 0 through 10 up to the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemRemindersMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. Each view is cast from a
        // fixed slot; for example, bindings[10] is the expansion image and bindings[1] is the
        // prayer title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // These tags only served to locate the views during mapping, so they are cleared once the
        // references are held.
        this.mboundView0.setTag(null);
        this.tvPrayerTitle.setTag(null);
        this.tvUserAdhanReminder.setTag(null);
        this.tvUserIqamahReminder.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can return it.
        setRootTag(root);
        // Forces a first bind so the views show the current, possibly null, model even before
        // setPrayerModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale. It replaces the mask instead of adding to it,
                // which is enough because executeBindings acts on either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id matched here is the same one setPrayerModel passes to notifyPropertyChanged. Any
        // other id leaves the binding untouched and returns false, so the caller can tell the
        // variable was not handled.
        if (7 == variableId) {
            setPrayerModel((com.ixvelia.mymasjid.ui.remindersnewscreen.models.ParentListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrayerModel(@Nullable com.ixvelia.mymasjid.ui.remindersnewscreen.models.ParentListItem PrayerModel) {
        // The field is written before the dirty bit is set, so a rebind, whenever it runs, reads
        // the new model.
        this.mPrayerModel = PrayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs property listeners on this binding first, then schedules the view update.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a setPrayerModel arriving during
            // the update sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so all three texts come from the same object even
        // if the field changes mid-update.
        com.ixvelia.mymasjid.ui.remindersnewscreen.models.ParentListItem prayerModel = mPrayerModel;
        java.lang.String prayerModelGetPrayerNameJavaLangObjectNullThrows = null;
        java.lang.String tvUserIqamahReminderAndroidStringFormatStringPrayerModelGetUserIqamahReminderString = null;
        int prayerModelGetUserIqamahReminder = 0;
        int prayerModelGetUserAdhanReminder = 0;
        java.lang.String tvUserAdhanReminderAndroidStringFormatStringPrayerModelGetUserAdhanReminderString = null;

        // 0x3 covers both the model bit and the invalidate-all bit. With a null model the name
        // stays null and both counts stay 0, so each reminder text becomes "0 min"; an adhan
        // reminder of 15 gives "15 min". Formatting %d with the default locale makes the digits
        // follow that locale's numerals.
        if ((dirtyFlags & 0x3L) != 0) {



                if (prayerModel != null) {
                    // read prayerModel.prayerName
                    prayerModelGetPrayerNameJavaLangObjectNullThrows = prayerModel.getPrayerName();
                    // read prayerModel.userIqamahReminder
                    prayerModelGetUserIqamahReminder = prayerModel.getUserIqamahReminder();
                    // read prayerModel.userAdhanReminder
                    prayerModelGetUserAdhanReminder = prayerModel.getUserAdhanReminder();
                }


                // read String.format("%d min", prayerModel.getUserIqamahReminder())
                tvUserIqamahReminderAndroidStringFormatStringPrayerModelGetUserIqamahReminderString = java.lang.String.format(java.util.Locale.getDefault(), "%d min", prayerModelGetUserIqamahReminder);
                // read String.format("%d min", prayerModel.getUserAdhanReminder())
                tvUserAdhanReminderAndroidStringFormatStringPrayerModelGetUserAdhanReminderString = java.lang.String.format(java.util.Locale.getDefault(), "%d min", prayerModelGetUserAdhanReminder);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter returns early when the new text matches what is already shown, which
            // avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrayerTitle, prayerModelGetPrayerNameJavaLangObjectNullThrows);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserAdhanReminder, tvUserAdhanReminderAndroidStringFormatStringPrayerModelGetUserAdhanReminderString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserIqamahReminder, tvUserIqamahReminderAndroidStringFormatStringPrayerModelGetUserIqamahReminderString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prayerModel
        flag 1 (0x2L): null
    flag mapping end*/
}
