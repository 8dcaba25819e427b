/*
 * Fills the message center binding's fields by finding views through their ids in an inflated
 * tree. The public constructor has mapBindings walk the root into a six-slot array: slot 0 is the
 * root FrameLayout and slots 1 to 5 follow sViewsWithIds. The private constructor casts each slot
 * into the matching field. With no variables or observed fields, the dirty-flag cycle only records
 * that a rebind was asked for: invalidateAll sets one flag, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.R;

/**
 * Binds activity_message_center to the views it finds by id.
 */
public class ActivityMessageCenterBindingImpl extends ActivityMessageCenterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are the array slots mapBindings fills for each id; the constructor reads the same
        // slots back, so both places must agree.
        sViewsWithIds.put(R.id.rv_filter, 1);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_message_center, 3);
        sViewsWithIds.put(R.id.tv_empty_list, 4);
        sViewsWithIds.put(R.id.layout_progressBar, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMessageCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMessageCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, hence 0. Slot 5 holds a plain view that
        // LayoutProgressBarBinding.bind wraps; an empty slot yields null.
        super(bindingComponent, root, 0
            , bindings[5] != null ? LayoutProgressBarBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the root, and setRootTag then attaches
        // this binding to the root view so a later lookup returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No variables are declared, so nothing is stored and every id yields true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock is the whole pass here, and it is what turns
        // hasPendingBindings back to false.
        long dirtyFlags = 0;
        synchronized(this) {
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
