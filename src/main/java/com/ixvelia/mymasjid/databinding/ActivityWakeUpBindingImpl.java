/*
 * Fills in the activity_wake_up binding from the inflated view tree. mapBindings returns ten
 * slots. Slot 0 is the root ConstraintLayout, and slots 1 to 9 hold two image views, the text
 * views for tv_masjid_name, tv_timer, tv_wakeup_msg, tv_time_to_adhan and tv_time_to_iqamah, a
 * SwipeButton and a plain Button, per the id table. Unlike the LinearLayout-rooted bindings, the
 * root goes to the parent constructor rather than into a private field. With no variables, the
 * dirty flag only records that a rebind was requested.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.R;

/**
 * Binds activity_wake_up to the views it finds by id.
 */
public class ActivityWakeUpBindingImpl extends ActivityWakeUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView, 1);
        sViewsWithIds.put(R.id.tv_masjid_name, 2);
        sViewsWithIds.put(R.id.iv_bell, 3);
        sViewsWithIds.put(R.id.tv_timer, 4);
        sViewsWithIds.put(R.id.tv_wakeup_msg, 5);
        sViewsWithIds.put(R.id.tv_time_to_adhan, 6);
        sViewsWithIds.put(R.id.tv_time_to_iqamah, 7);
        sViewsWithIds.put(R.id.btn_dismiss, 8);
        // btn_dismiss and btn_dismiss_tv take slots 8 and 9, and the 10 passed to mapBindings
        // below is one past the highest slot.
        sViewsWithIds.put(R.id.btn_dismiss_tv, 9);
    }

    public ActivityWakeUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWakeUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 1 comes first, then
        // 8, 9, 3, the root at 0, 2, 6, 7, 4 and 5. Slot 8 is cast to SwipeButton and slot 9 to
        // Button, so swapping those ids in the layout would throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.ebanx.swipebtn.SwipeButton) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // rootView is the parent's field, set from slot 0. Its tag is cleared so that setRootTag
        // can record this binding there.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x1L, the single flag listed in the
                // mapping below.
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
            // Read and reset under the lock, so an invalidation after this point waits for the
            // next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
