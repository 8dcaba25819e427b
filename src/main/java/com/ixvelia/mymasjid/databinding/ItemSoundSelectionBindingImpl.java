/*
 * Shows one sound choice as a radio button whose label and checked state come from a
 * SoundSelection item. Setting the item sets bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. When either bit was set, executeBindings clears the flags under the lock and writes the
 * item's name and selected state into the same radio button.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.R;

/**
 * Binds item_sound_selection to the views it finds by id and tag.
 */
public class ItemSoundSelectionBindingImpl extends ItemSoundSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the play/pause icon needs an id slot, index 2. The root at 0 and the radio button
        // at 1 are reached through their binding tags.
        sViewsWithIds.put(R.id.iv_play_pause, 2);
    }

    public ItemSoundSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the ConstraintLayout root, the radio button and the play/pause image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSoundSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's order: the root as clRoot, then the image from slot 2,
        // then the radio button from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            );
        // Clears the tags that were used to find these two views during mapping.
        this.clRoot.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit; the 0x3 mask in executeBindings
                // still matches it.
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
        // 4 is the id of listItem; other ids return false and change nothing.
        if (4 == variableId) {
            setListItem((com.ixvelia.mymasjid.helpers.utils.SoundSelectionAdapter.SoundSelection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItem(@Nullable com.ixvelia.mymasjid.helpers.utils.SoundSelectionAdapter.SoundSelection ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // ORs in the item bit, so a pending full-refresh bit 0x2 is kept.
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
            mDirtyFlags = 0;
        }
        com.ixvelia.mymasjid.helpers.utils.SoundSelectionAdapter.SoundSelection listItem = mListItem;
        java.lang.String listItemGetName = null;
        boolean listItemIsSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the button gets null text and is unchecked.
                if (listItem != null) {
                    // read listItem.getName()
                    listItemGetName = listItem.getName();
                    // read listItem.isSelected()
                    listItemIsSelected = listItem.isSelected();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, listItemGetName);
            // Both writes target the radio button: the text first, then the checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, listItemIsSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): null
    flag mapping end*/
}
