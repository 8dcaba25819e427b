/*
 * Turns an inflated reminders screen into typed view references. A static table gives each view id
 * a slot index, mapBindings walks the root's view tree to fill a 59-slot array, and the private
 * constructor casts each slot and hands it to the superclass. Slot 0 is the root ConstraintLayout
 * and slots 1 to 58 hold the mapped views; there are no included layouts, variables or
 * expressions. Rebind state is one long of dirty bits guarded by this object's lock: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.R;

/**
 * Binds activity_reminders to the views it finds by id.
 */
public class ActivityRemindersBindingImpl extends ActivityRemindersBinding {

    /**
     * Null because no nested layouts are included, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the array mapBindings fills. These numbers must
     * match the indices the private constructor reads, so a new view needs both an entry here and
     * a cast there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because slot 0 is the root, which needs no entry; 58 entries plus
        // the root give the 59 slots the constructor asks for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 1);
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.tv_notification, 3);
        // Each cv_ id opens a run of nine consecutive slots, for example 4 to 12 for the fajr ids,
        // in the order card, row, title, time, then an edit text and toggle for adhan and again
        // for iqamah.
        sViewsWithIds.put(R.id.cv_fajr, 4);
        sViewsWithIds.put(R.id.ll_fajr, 5);
        sViewsWithIds.put(R.id.tv_fajr_title, 6);
        sViewsWithIds.put(R.id.tv_fajr_time, 7);
        sViewsWithIds.put(R.id.et_fajr_adhan_reminder, 8);
        sViewsWithIds.put(R.id.toggle_fajr_adhan, 9);
        sViewsWithIds.put(R.id.tv_fajr_iqamah_time, 10);
        sViewsWithIds.put(R.id.et_fajr_iqamah_reminder, 11);
        sViewsWithIds.put(R.id.toggle_fajr_iqamah, 12);
        sViewsWithIds.put(R.id.cv_zuhr, 13);
        sViewsWithIds.put(R.id.ll_zhr, 14);
        sViewsWithIds.put(R.id.tv_zuhr_title, 15);
        sViewsWithIds.put(R.id.tv_zuhr_time, 16);
        sViewsWithIds.put(R.id.et_zuhr_adhan_reminder, 17);
        sViewsWithIds.put(R.id.toggle_zuhr_adhan, 18);
        sViewsWithIds.put(R.id.tv_zuhr_iqamah_time, 19);
        sViewsWithIds.put(R.id.et_zuhr_iqamah_reminder, 20);
        sViewsWithIds.put(R.id.toggle_zuhr_iqamah, 21);
        sViewsWithIds.put(R.id.cv_asr, 22);
        sViewsWithIds.put(R.id.ll_asr, 23);
        sViewsWithIds.put(R.id.tv_asr_title, 24);
        sViewsWithIds.put(R.id.tv_asr_time, 25);
        sViewsWithIds.put(R.id.et_asr_adhan_reminder, 26);
        sViewsWithIds.put(R.id.toggle_asr_adhan, 27);
        sViewsWithIds.put(R.id.tv_asr_iqamah_time, 28);
        sViewsWithIds.put(R.id.et_asr_iqamah_reminder, 29);
        sViewsWithIds.put(R.id.toggle_asr_iqamah, 30);
        sViewsWithIds.put(R.id.cv_maghrib, 31);
        sViewsWithIds.put(R.id.ll_maghrib, 32);
        sViewsWithIds.put(R.id.tv_maghrib_title, 33);
        sViewsWithIds.put(R.id.tv_maghrib_time, 34);
        sViewsWithIds.put(R.id.et_maghrib_adhan_reminder, 35);
        sViewsWithIds.put(R.id.toggle_maghrib_adhan, 36);
        sViewsWithIds.put(R.id.tv_maghrib_iqamah_time, 37);
        sViewsWithIds.put(R.id.et_maghrib_iqamah_reminder, 38);
        sViewsWithIds.put(R.id.toggle_maghrib_iqamah, 39);
        sViewsWithIds.put(R.id.cv_isha, 40);
        sViewsWithIds.put(R.id.ll_isha, 41);
        sViewsWithIds.put(R.id.tv_isha_title, 42);
        sViewsWithIds.put(R.id.tv_isha_time, 43);
        sViewsWithIds.put(R.id.et_isha_adhan_reminder, 44);
        sViewsWithIds.put(R.id.toggle_isha_adhan, 45);
        sViewsWithIds.put(R.id.tv_isha_iqamah_time, 46);
        sViewsWithIds.put(R.id.et_isha_iqamah_reminder, 47);
        sViewsWithIds.put(R.id.toggle_isha_iqamah, 48);
        // The last run breaks that pattern: cv_jumah at 49 and cv_jummah at 55 are separate ids,
        // each with its own slot.
        sViewsWithIds.put(R.id.cv_jumah, 49);
        sViewsWithIds.put(R.id.ll_jummah, 50);
        sViewsWithIds.put(R.id.tv_jummah_title, 51);
        sViewsWithIds.put(R.id.tv_jumah_time, 52);
        sViewsWithIds.put(R.id.et_jumah_adhan_reminder, 53);
        sViewsWithIds.put(R.id.toggle_jummah_adhan, 54);
        sViewsWithIds.put(R.id.cv_jummah, 55);
        sViewsWithIds.put(R.id.tv_jummah_iqamah_time, 56);
        sViewsWithIds.put(R.id.et_jummah_iqamah_reminder, 57);
        sViewsWithIds.put(R.id.toggle_jummah_iqamah, 58);
    }

    /**
     * mapBindings scans root and its descendants once and puts each view whose id is in
     * sViewsWithIds into its slot. An id not found in the tree leaves its slot null.
     */
    public ActivityRemindersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * A slot holding a view of another class makes its cast fail with ClassCastException; a null
     * slot casts without error.
     */
    private ActivityRemindersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed fields to track. Arguments follow the
        // superclass constructor's parameter order, not slot order: the first is slot 22 (cv_asr),
        // and slot 0 comes after the six LinearLayouts.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[49]
            , (androidx.cardview.widget.CardView) bindings[55]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[44]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[47]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[53]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[57]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[35]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[38]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ToggleButton) bindings[27]
            , (android.widget.ToggleButton) bindings[30]
            , (android.widget.ToggleButton) bindings[9]
            , (android.widget.ToggleButton) bindings[12]
            , (android.widget.ToggleButton) bindings[45]
            , (android.widget.ToggleButton) bindings[48]
            , (android.widget.ToggleButton) bindings[54]
            , (android.widget.ToggleButton) bindings[58]
            , (android.widget.ToggleButton) bindings[36]
            , (android.widget.ToggleButton) bindings[39]
            , (android.widget.ToggleButton) bindings[18]
            , (android.widget.ToggleButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Clears the plain tag of the root layout before setRootTag attaches this binding to root,
        // so later lookups from that view return this object.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Only one dirty bit, 0x1, exists, so this assigns it outright rather than or-ing it in.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and cleared by executeBindings under the same monitor, so a flag set
        // here cannot fall between that read and clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The field starts as all ones, the constructor's invalidateAll narrows it to 0x1, and only
     * executeBindings resets it, so -1, then 1, then 0 reads as true, true, false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no declared variables, any id is accepted, the value is not stored, nothing is marked
     * dirty, and the result is true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so no change can trigger a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a pass only takes the dirty bits and resets them, which
     * turns hasPendingBindings false; no view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one block means a racing invalidateAll either lands before
            // the read and is consumed, or lands after and leaves 0x1 for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
