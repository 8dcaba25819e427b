/*
 * Concrete binding for the alarm layout. The public constructor walks the inflated tree once with
 * mapBindings, placing views into an array at the indexes listed in sViewsWithIds. The private
 * constructor casts those slots into the parent's fields. A dirty-flag field, guarded by
 * synchronized(this), drives rebinding: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings only clears it because this binding evaluates
 * no expressions.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public class ActivityAdhanIqamahAlarmBindingImpl extends ActivityAdhanIqamahAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is kept for the root ConstraintLayout, so named views start at 1. The 5 passed
        // to mapBindings is these four slots plus the root.
        sViewsWithIds.put(R.id.tv_salah_desc, 1);
        sViewsWithIds.put(R.id.btn_dismiss_tv, 2);
        sViewsWithIds.put(R.id.btn_dismiss, 3);
        sViewsWithIds.put(R.id.tv_duration, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAdhanIqamahAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) call because the array must exist before the super
        // constructor can receive the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAdhanIqamahAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match sViewsWithIds: 3 is the swipe button, 2 the plain button, 4
        // the duration text and 1 the description text.
        super(bindingComponent, root, 0
            , (com.ebanx.swipebtn.SwipeButton) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's own tag is cleared, setRootTag tags the root with this binding.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call narrows it to the single bit 0x1
        // before scheduling the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x1.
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
        // Ignores both arguments and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
