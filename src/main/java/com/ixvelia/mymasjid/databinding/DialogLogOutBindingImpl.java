/*
 * Concrete binding for dialog_log_out. A static table assigns each of six view ids a slot from 1
 * to 6 in the array that mapBindings fills, and slot 0 holds the root FrameLayout. The public
 * constructor runs mapBindings, and the private constructor casts the slots into the superclass
 * fields. No variables or observed fields are set up, so the dirty-flag handling only moves a
 * single bit between set and cleared.
 */
package com.ixvelia.mymasjid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public class DialogLogOutBindingImpl extends DialogLogOutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the casts in the private constructor. For example,
        // btn_dismiss maps to slot 6, and bindings[6] becomes btnDismiss.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tx_title, 1);
        sViewsWithIds.put(R.id.tx_description, 2);
        sViewsWithIds.put(R.id.buttonsView, 3);
        sViewsWithIds.put(R.id.btn_return, 4);
        sViewsWithIds.put(R.id.btn_logout, 5);
        sViewsWithIds.put(R.id.btn_dismiss, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogLogOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: root slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogLogOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the layout root, which has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it. setRootTag then records this binding
        // on root so later lookups on that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding with a pending rebind from the moment it is created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists, because nothing is bound to the views.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and any variable, including null, and stores neither.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observed field can report a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views. Running the bindings only resets the flags,
            // so hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
