/*
 * Creates the data binding for the favourite-mosques layout, which nests the
 * content_favorite_mosques layout as a child binding. mapBindings collects four slots: the root,
 * the toolbar, the included binding in slot 2 and the fab. The child is local field 0.
 * setContainedBinding routes the child's changes to onFieldChange. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to the child, so
 * parent and child refresh together.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.BR;
import com.ixvelia.mymasjid.R;

/**
 * Binds activity_favorite_mosques to the views it finds by id.
 */
public class ActivityFavoriteMosquesBindingImpl extends ActivityFavoriteMosquesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits under the root (index 0); its tag content_favorite_mosques places the
        // child binding in slot 2, inflated from the named layout.
        sIncludes.setIncludes(0, 
            new String[] {"content_favorite_mosques"},
            new int[] {2},
            new int[] {R.layout.content_favorite_mosques});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fab, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityFavoriteMosquesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFavoriteMosquesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the included binding, watched as field 0.
        super(bindingComponent, root, 1
            , (com.ixvelia.mymasjid.databinding.ContentFavoriteMosquesBinding) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Registers the child so that its changes report back through onFieldChange.
        setContainedBinding(this.contentFavMosques);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 marks a full rebind; flag 0 is kept for child changes and is set in
                // onChangeContentFavMosques.
                mDirtyFlags = 0x2L;
        }
        contentFavMosques.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending here.
        if (contentFavMosques.hasPendingBindings()) {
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
        contentFavMosques.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentFavMosques((com.ixvelia.mymasjid.databinding.ContentFavoriteMosquesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentFavMosques(com.ixvelia.mymasjid.databinding.ContentFavoriteMosquesBinding ContentFavMosques, int fieldId) {
        // Only a whole-object change from the child sets flag 0; other field ids are ignored.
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
        // Runs the child's pending bindings now, inside this binding's pass.
        executeBindingsOn(contentFavMosques);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentFavMosques
        flag 1 (0x2L): null
    flag mapping end*/
}
