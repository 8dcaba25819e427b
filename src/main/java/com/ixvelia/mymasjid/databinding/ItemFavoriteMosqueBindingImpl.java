/*
 * Wires item_favorite_mosque to its five views by id. The static table places name, city, country
 * and toggle in slots 1 to 4, mapBindings puts the root ConstraintLayout in slot 0, and the
 * constructor hands each slot to the matching field. The layout has no variables, so setting the
 * dirty flag and rebinding changes no view and only keeps ViewDataBinding's rebind cycle running.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.R;

/**
 * Binds item_favorite_mosque to the views it finds by id.
 */
public class ItemFavoriteMosqueBindingImpl extends ItemFavoriteMosqueBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_masjid_name, 1);
        sViewsWithIds.put(R.id.tv_masjid_city, 2);
        sViewsWithIds.put(R.id.tv_masjid_country, 3);
        // These slot numbers must match the indexes cast in the constructor below.
        sViewsWithIds.put(R.id.tb_fav_mosque, 4);
    }

    public ItemFavoriteMosqueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteMosqueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. Slot 0 is the
        // container, 4 the toggle, 2 the city, 3 the country and 1 the name. Renumbering the table
        // above means changing these indexes to match.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ToggleButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Here the root is the container, so its tag is cleared through that field rather than
        // through a separate root reference.
        this.clFavMasjidContainer.setTag(null);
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
            return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
