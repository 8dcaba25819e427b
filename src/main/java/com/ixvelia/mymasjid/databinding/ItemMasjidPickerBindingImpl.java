/*
 * Shows a MasjidPickerModel's name in an item_masjid_picker row. setListItem stores the model,
 * raises dirty bit 0x1 and requests a rebind. executeBindings then reads getMasjidName and writes
 * the result to the TextView. No ids are listed, so both views are found by binding tag into the
 * two slots that mapBindings fills, and each access to the dirty bits happens under the instance
 * lock.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.R;

/**
 * Binds item_masjid_picker to the views it finds by id and tag.
 */
public class ItemMasjidPickerBindingImpl extends ItemMasjidPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMasjidPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMasjidPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag once the TextView is stored in its field.
        this.tvMasjidName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the next pass reapply the text even if no item has been set since
                // the last pass.
                mDirtyFlags = 0x2L;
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
        // Only id 4, the id that setListItem announces, is accepted. The cast expects a
        // MasjidPickerModel or null.
        if (4 == variableId) {
            setListItem((com.ixvelia.mymasjid.models.MasjidPickerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItem(@Nullable com.ixvelia.mymasjid.models.MasjidPickerModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // The OR keeps any pending 0x2 from invalidateAll, so both reasons stay set until the
            // next pass clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
            // Copying and then zeroing under the lock means a bit set after this point waits for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.ixvelia.mymasjid.models.MasjidPickerModel listItem = mListItem;
        java.lang.String listItemGetMasjidName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no item, the text is set to null, which clears any name the row showed
                // before. For example, setListItem gives 0x1, and 0x1 & 0x3 is non-zero, so the
                // text is written.
                if (listItem != null) {
                    // read listItem.getMasjidName()
                    listItemGetMasjidName = listItem.getMasjidName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMasjidName, listItemGetMasjidName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): null
    flag mapping end*/
}
