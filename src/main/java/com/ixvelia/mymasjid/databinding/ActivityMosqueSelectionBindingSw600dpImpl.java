/*
 * Works like ActivityMosqueSelectionBindingImpl for the sw600dp layout. The inflated tree is
 * mapped into eight slots: the root LinearLayout at 0, the views listed in sViewsWithIds at 1 to
 * 6, and the retry layout's binding at 7. The included binding is then registered as contained,
 * and every later step passes through to it. Those steps are full invalidation, the pending check,
 * the lifecycle owner and binding execution.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.BR;
import com.ixvelia.mymasjid.R;

/**
 * Binds activity_mosque_selection (layout-sw600dp) to the views it finds by id.
 */
public class ActivityMosqueSelectionBindingSw600dpImpl extends ActivityMosqueSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(8) sizes the table to the eight slots; index 0 says the layout_retry
        // include sits inside the root view and is bound into slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_retry"},
            new int[] {7},
            new int[] {R.layout.layout_retry});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_welcome_title, 1);
        sViewsWithIds.put(R.id.tv_welcome_sub_title, 2);
        sViewsWithIds.put(R.id.tilSearch, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put(R.id.rv_mosque_selection, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMosqueSelectionBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMosqueSelectionBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single case in onFieldChange, local field 0 being the retry layout's
        // binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.ixvelia.mymasjid.databinding.LayoutRetryBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Placed after super, which is the only place retryLayout gets its value.
        setContainedBinding(this.retryLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly the full-rebind bit; an earlier 0x1 from the include is
                // overwritten, since a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        retryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, outside the lock, so the include's state is read
        // without holding this binding's monitor.
        if (retryLayout.hasPendingBindings()) {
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
        // Keeps the included layout's observers on the same lifecycle as this binding.
        retryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRetryLayout((com.ixvelia.mymasjid.databinding.LayoutRetryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRetryLayout(com.ixvelia.mymasjid.databinding.LayoutRetryBinding RetryLayout, int fieldId) {
        // For BR._all the 0x1 bit is ORed in, giving 0x3 if a full rebind is already pending; any
        // other fieldId yields false.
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
        // The include's own executePendingBindings work is done here, inside this binding's pass.
        executeBindingsOn(retryLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retryLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
