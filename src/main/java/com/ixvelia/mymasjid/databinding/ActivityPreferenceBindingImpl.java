/*
 * Fills the preference binding from an inflated tree and ties the included debug-functions binding
 * to this one. mapBindings produces three slots: slot 0 is the root LinearLayout, slot 1 the view
 * with id content_frame, and slot 2 the include's binding. Invalidation, pending checks, the
 * lifecycle owner and each binding pass are forwarded to includeDebugFunctions, so callers only
 * deal with this outer binding.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.BR;
import com.ixvelia.mymasjid.R;

/**
 * Binds activity_preference to the views it finds by id.
 */
public class ActivityPreferenceBindingImpl extends ActivityPreferenceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 3 matches the mapBindings array; the include inside slot 0's view lands in slot 2
        // as a binding for layout_debug_functions.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_debug_functions"},
            new int[] {2},
            new int[] {R.layout.layout_debug_functions});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for the include as local field 0 in onFieldChange; slot 2 is
        // already a binding and is only cast.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.ixvelia.mymasjid.databinding.LayoutDebugFunctionsBinding) bindings[2]
            );
        // Must follow super, since includeDebugFunctions is assigned there.
        setContainedBinding(this.includeDebugFunctions);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind is bit 1 (0x2); a change in the include later ORs in bit 0 (0x1),
                // giving 0x3 if both happen before the next pass.
                mDirtyFlags = 0x2L;
        }
        includeDebugFunctions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending work makes this binding report pending too.
        if (includeDebugFunctions.hasPendingBindings()) {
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
        // Gives the included layout the same owner so its observers follow this screen's
        // lifecycle.
        includeDebugFunctions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDebugFunctions((com.ixvelia.mymasjid.databinding.LayoutDebugFunctionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeDebugFunctions(com.ixvelia.mymasjid.databinding.LayoutDebugFunctionsBinding IncludeDebugFunctions, int fieldId) {
        // Whole-object changes only; other field ids return false and leave the flags untouched.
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
        // The include's pending work runs inside this pass, after this binding's flags are reset.
        executeBindingsOn(includeDebugFunctions);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeDebugFunctions
        flag 1 (0x2L): null
    flag mapping end*/
}
