/*
 * Fills the reminder list binding from an inflated tree and keeps the included enable-reminders
 * binding in step with it. mapBindings builds three slots: slot 0 is the root ConstraintLayout,
 * slot 1 holds the include's binding, and slot 2 is the RecyclerView with id rvReminders. All
 * three are passed to the base constructor, so no private root view is kept. Invalidation, pending
 * checks, the lifecycle owner and binding passes are all forwarded to layoutEnableReminders.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.BR;
import com.ixvelia.mymasjid.R;

/**
 * Binds activity_reminder_list to the views it finds by id.
 */
public class ActivityReminderListBindingImpl extends ActivityReminderListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 3 matches the array; the include inside slot 0's view is put in slot 1, ahead of
        // the id-mapped RecyclerView in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_enable_reminders"},
            new int[] {1},
            new int[] {R.layout.layout_enable_reminders});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvReminders, 2);
    }

    public ActivityReminderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityReminderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, kept for the include as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixvelia.mymasjid.databinding.LayoutEnableRemindersBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // After super, where layoutEnableReminders is assigned.
        setContainedBinding(this.layoutEnableReminders);
        // Clears the marker tag left for mapBindings on parentLayout, then setRootTag links this
        // binding to the root view.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-rebind bit 0x2 before the include is invalidated
                // and a pass is scheduled.
                mDirtyFlags = 0x2L;
        }
        layoutEnableReminders.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include keeps this binding pending even when its own flags are 0.
        if (layoutEnableReminders.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        layoutEnableReminders.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEnableReminders((com.ixvelia.mymasjid.databinding.LayoutEnableRemindersBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEnableReminders(com.ixvelia.mymasjid.databinding.LayoutEnableRemindersBinding LayoutEnableReminders, int fieldId) {
        // Only BR._all marks this binding dirty, with bit 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings within this pass.
        executeBindingsOn(layoutEnableReminders);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEnableReminders
        flag 1 (0x2L): null
    flag mapping end*/
}
