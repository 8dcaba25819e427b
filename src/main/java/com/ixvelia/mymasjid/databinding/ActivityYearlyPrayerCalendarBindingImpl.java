/*
 * Fills in the yearly prayer calendar binding, which nests a second binding for the included
 * item_yearly_prayer_calendar layout as layoutHeader. mapBindings builds slot 7 from the include
 * and the other eight views from the id table, with the root ConstraintLayout at 0. layoutHeader
 * is watched as local field 0, so a whole-object change on it sets flag 0x1L here, while 0x2L
 * marks a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to layoutHeader, so the header is refreshed along with this
 * binding.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.BR;
import com.ixvelia.mymasjid.R;

/**
 * Binds activity_yearly_prayer_calendar to the views it finds by id.
 */
public class ActivityYearlyPrayerCalendarBindingImpl extends ActivityYearlyPrayerCalendarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the 10 slots. setIncludes says the view in slot 0 holds one
        // include, named item_yearly_prayer_calendar, whose binding goes into slot 7 and is
        // inflated from R.layout.item_yearly_prayer_calendar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_yearly_prayer_calendar"},
            new int[] {7},
            new int[] {R.layout.item_yearly_prayer_calendar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline7, 1);
        sViewsWithIds.put(R.id.iv_masjid_logo, 2);
        sViewsWithIds.put(R.id.ll_month_info, 3);
        sViewsWithIds.put(R.id.iv_previous_month, 4);
        sViewsWithIds.put(R.id.tv_month_name, 5);
        sViewsWithIds.put(R.id.iv_next_month, 6);
        // Slot 7 is skipped in this table because the include above fills it.
        sViewsWithIds.put(R.id.rv_prayers, 8);
        sViewsWithIds.put(R.id.pb_yearly_salah, 9);
    }

    public ActivityYearlyPrayerCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityYearlyPrayerCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is layoutHeader alone, handled as id
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.ixvelia.mymasjid.databinding.ItemYearlyPrayerCalendarBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // Registers layoutHeader as contained by this binding, so a rebind the header requests is
        // routed through this one.
        setContainedBinding(this.layoutHeader);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the catch-all flag. The child is invalidated separately on the next
                // line, and a whole-object change on it would later OR in 0x1L.
                mDirtyFlags = 0x2L;
        }
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here even when this binding's own
        // flags are clear.
        if (layoutHeader.hasPendingBindings()) {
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
        // Passed on so that the included header observes with the same lifecycle owner as this
        // binding.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is layoutHeader, and any other id returns false.
                return onChangeLayoutHeader((com.ixvelia.mymasjid.databinding.ItemYearlyPrayerCalendarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.ixvelia.mymasjid.databinding.ItemYearlyPrayerCalendarBinding LayoutHeader, int fieldId) {
        // Only a whole-object change (BR._all) on the header marks this binding dirty: it ORs in
        // 0x1L and returns true. A change to any single property returns false and leaves the
        // flags alone.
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
        // Runs the included header's pending bindings after this binding's flags have been
        // cleared.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
