/*
 * Creates the data binding for the feedback layout, a LinearLayout root holding an included
 * internet-connection layout and six views found by id. mapBindings fills eight slots, and the
 * private constructor casts them into the superclass fields and registers the include as local
 * field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach the
 * included binding too. A whole-object change in the include sets flag 0 and requests a rebind of
 * this binding.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.BR;
import com.ixvelia.mymasjid.R;

/**
 * Binds activity_feedback to the views it finds by id.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 slots: the include under the root stores the layout_internet_connection binding in
        // slot 1, and the six ids fill slots 2 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_internet_connection"},
            new int[] {1},
            new int[] {R.layout.layout_internet_connection});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_spinner, 2);
        sViewsWithIds.put(R.id.spinner_feedback_types, 3);
        sViewsWithIds.put(R.id.et_email_address, 4);
        sViewsWithIds.put(R.id.et_feedback, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
        sViewsWithIds.put(R.id.progress_submit_feedback, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, the included binding. The casts follow the superclass parameter order, so
        // btnSubmit comes from slot 6.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.ixvelia.mymasjid.databinding.LayoutInternetConnectionBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.Spinner) bindings[3]
            );
        // Makes changes in the included binding reach onFieldChange as local field 0.
        setContainedBinding(this.layoutInternetConnection);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 requests a full rebind; the child is invalidated as well, so both refresh
                // in one pass.
                mDirtyFlags = 0x2L;
        }
        layoutInternetConnection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (layoutInternetConnection.hasPendingBindings()) {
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
        // The included binding gets the same lifecycle owner, so both observe with one owner.
        layoutInternetConnection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutInternetConnection((com.ixvelia.mymasjid.databinding.LayoutInternetConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutInternetConnection(com.ixvelia.mymasjid.databinding.LayoutInternetConnectionBinding LayoutInternetConnection, int fieldId) {
        // Only a whole-object change sets flag 0; any other field id returns false.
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
        // Runs the included binding's pending work within this pass.
        executeBindingsOn(layoutInternetConnection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutInternetConnection
        flag 1 (0x2L): null
    flag mapping end*/
}
