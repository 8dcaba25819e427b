/*
 * Exposes one row of the yearly calendar: a day label and, for six daily times, a container with
 * its text, all found by id. No layout expression reads a variable, so the dirty-flag cycle writes
 * to no view. invalidateAll sets the single flag 0x1, hasPendingBindings reports it, and
 * executeBindings clears it. Filling the texts is up to the code that holds the binding.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.R;

/**
 * Binds item_yearly_prayer_calendar to the views it finds by id.
 */
public class ItemYearlyPrayerCalendarBindingImpl extends ItemYearlyPrayerCalendarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // After the day label, the ids come in pairs: each container is followed by its text, for
        // example fajr container at 2 and tv_fajr at 3. Slot 0 is the root.
        sViewsWithIds.put(R.id.tv_day, 1);
        sViewsWithIds.put(R.id.ll_fajr_container, 2);
        sViewsWithIds.put(R.id.tv_fajr, 3);
        sViewsWithIds.put(R.id.ll_sunrise_container, 4);
        sViewsWithIds.put(R.id.tv_sunrise, 5);
        sViewsWithIds.put(R.id.ll_zuhr_container, 6);
        sViewsWithIds.put(R.id.tv_zuhr, 7);
        sViewsWithIds.put(R.id.ll_asr_container, 8);
        sViewsWithIds.put(R.id.tv_asr, 9);
        sViewsWithIds.put(R.id.ll_maghrib_container, 10);
        sViewsWithIds.put(R.id.tv_maghrib, 11);
        sViewsWithIds.put(R.id.ll_isha_container, 12);
        sViewsWithIds.put(R.id.tv_isha, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemYearlyPrayerCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemYearlyPrayerCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor lists the containers first (asr 8, fajr 2, isha 12, maghrib 10,
        // sunrise 4, zuhr 6). It then lists the texts (asr 9, day 1, fajr 3, isha 13, maghrib 11,
        // sunrise 5, zuhr 7). Keep each container aligned with its text when editing.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        // The root is held here because the base constructor takes no root view; its tag is
        // cleared after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 exists, because no variable has its own bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole bind: hasPendingBindings turns false and no view
            // changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
