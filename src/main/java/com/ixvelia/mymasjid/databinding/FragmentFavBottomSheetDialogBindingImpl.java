/*
 * Binds a bottom sheet layout with a label, two dividers, a list, an empty-list text and a button,
 * mapping seven slots and passing every one of them, the root included, to the parent binding.
 * Because the parent already holds the root as llMainContainerFav, no private root field exists.
 * The constructor clears that root's tag, registers the binding and calls invalidateAll; the
 * rebind pass only clears the dirty flag.
 */
package com.ixvelia.mymasjid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public class FragmentFavBottomSheetDialogBindingImpl extends FragmentFavBottomSheetDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, which is also the llMainContainerFav field; the ids take
        // slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_label_fav, 1);
        sViewsWithIds.put(R.id.divider_title, 2);
        sViewsWithIds.put(R.id.rv_fav_mosque_bottom_sheet, 3);
        sViewsWithIds.put(R.id.tv_empty_list, 4);
        sViewsWithIds.put(R.id.divider_button, 5);
        sViewsWithIds.put(R.id.btn_manage_favorites, 6);
    }

    public FragmentFavBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is passed up as the LinearLayout llMainContainerFav; the two dividers in slots 5 and
     * 2 are plain View instances, and every cast throws ClassCastException if the layout uses
     * another type.
     */
    private FragmentFavBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout declares no variables, so nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The tag is cleared through the parent's field, which is the same view as root, and
        // setRootTag then attaches this binding to it.
        this.llMainContainerFav.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag bit before requestRebind, which is called outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id gets true back and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to apply: clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
