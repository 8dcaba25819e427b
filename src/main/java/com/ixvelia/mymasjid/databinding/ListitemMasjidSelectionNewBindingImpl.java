/*
 * Binds the masjid selection row's views to typed fields. The constructor walks the row's view
 * tree once and puts each view found by id into its slot. It hands all nine views, the CardView
 * root among them, to the superclass. There are no variables or observed fields, so invalidateAll
 * and executeBindings only set and clear the pending flag.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.R;

/**
 * Binds listitem_masjid_selection_new to the views it finds by id.
 */
public class ListitemMasjidSelectionNewBindingImpl extends ListitemMasjidSelectionNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 go to the ids below; slot 0 is the root card.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_masjid_selection, 1);
        sViewsWithIds.put(R.id.iv_masjid_logo, 2);
        sViewsWithIds.put(R.id.llMasjidInfo, 3);
        sViewsWithIds.put(R.id.tvPlaceName, 4);
        sViewsWithIds.put(R.id.tvPlaceAddress, 5);
        sViewsWithIds.put(R.id.clMessageCount, 6);
        sViewsWithIds.put(R.id.tvMessageCountCity, 7);
        sViewsWithIds.put(R.id.tvMessageCount, 8);
    }

    public ListitemMasjidSelectionNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListitemMasjidSelectionNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 6,
        // clMessageCount, comes first and slot 0, the card, second. Each cast must match the view
        // the layout puts at that id.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The root is kept as cvMasjidSelection rather than in a separate field. Its layout tag is
        // cleared once the lookup has used it.
        this.cvMasjidSelection.setTag(null);
        // Stores this binding on the root, so a later lookup for the same view returns it.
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
