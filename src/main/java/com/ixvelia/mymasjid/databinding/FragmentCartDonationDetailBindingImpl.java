/*
 * Binds the cart donation detail layout to typed view fields and keeps the payment methods list in
 * step with one bindable adapter variable. The constructor fills 41 view slots through
 * mapBindings, passes them to the superclass, then marks everything dirty so the first binding
 * pass runs. setAdapter or setVariable stores the adapter, raises a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the instance lock and pushes the
 * adapter into rvPaymentMethods.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.R;

public class FragmentCartDonationDetailBindingImpl extends FragmentCartDonationDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Only slots 3 to 40 come from this
        // table; the constructor reads slots 0, 1 and 2 as the root layout, the inner layout and
        // the payment methods list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.proceedDonationScreenLayout, 4);
        sViewsWithIds.put(R.id.toolbarbackPress, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.payment_history, 7);
        sViewsWithIds.put(R.id.mainScrollView, 8);
        sViewsWithIds.put(R.id.cl_masjid, 9);
        sViewsWithIds.put(R.id.ivMasjid, 10);
        sViewsWithIds.put(R.id.tvMasjidName, 11);
        sViewsWithIds.put(R.id.masjid_separater, 12);
        sViewsWithIds.put(R.id.product_label, 13);
        sViewsWithIds.put(R.id.cv_item_details, 14);
        sViewsWithIds.put(R.id.product_cover, 15);
        sViewsWithIds.put(R.id.product_name, 16);
        sViewsWithIds.put(R.id.product_desc, 17);
        sViewsWithIds.put(R.id.amountCurrencyLabel, 18);
        sViewsWithIds.put(R.id.etAmount, 19);
        sViewsWithIds.put(R.id.tv_amount_error, 20);
        sViewsWithIds.put(R.id.cl_name_phone, 21);
        sViewsWithIds.put(R.id.tv_name_label, 22);
        sViewsWithIds.put(R.id.et_name, 23);
        sViewsWithIds.put(R.id.tv_name_error, 24);
        sViewsWithIds.put(R.id.tv_name_Email, 25);
        sViewsWithIds.put(R.id.ll_emailAddress, 26);
        sViewsWithIds.put(R.id.et_email, 27);
        sViewsWithIds.put(R.id.tv_email_validation, 28);
        sViewsWithIds.put(R.id.add_comment, 29);
        sViewsWithIds.put(R.id.comment_arrow, 30);
        sViewsWithIds.put(R.id.et_comment, 31);
        sViewsWithIds.put(R.id.cl_consent, 32);
        sViewsWithIds.put(R.id.tvTitleConsentForm, 33);
        sViewsWithIds.put(R.id.recyclerViewConsent, 34);
        sViewsWithIds.put(R.id.tv_consent_error, 35);
        sViewsWithIds.put(R.id.cl_payment, 36);
        sViewsWithIds.put(R.id.tvPaymentMethodsTitle, 37);
        sViewsWithIds.put(R.id.tv_payment_method_error, 38);
        sViewsWithIds.put(R.id.tv_select_payment_method_error, 39);
        sViewsWithIds.put(R.id.btn_proceed, 40);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentCartDonationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 41 is one past the highest slot, 40, so every mapped view has a place in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private FragmentCartDonationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each slot is cast to the type of the matching superclass parameter, so moving a slot in
        // the id table means moving it here as well. The 0 is the observable local field count,
        // which is why onFieldChange returns false. Slot 3 is the loading indicator; when it is
        // absent the superclass gets null instead of a bind result.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[18]
                , (android.widget.Button) bindings[40]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (android.widget.ImageView) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.EditText) bindings[19]
                , (android.widget.EditText) bindings[31]
                , (android.widget.EditText) bindings[27]
                , (android.widget.EditText) bindings[23]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.ScrollView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , bindings[3] != null ? LayoutLoadingIndicatorBinding.bind((android.view.View) bindings[3]) : null
                , (androidx.recyclerview.widget.RecyclerView) bindings[34]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[33]
        );
        // Tags on slots 0 and 1 and on the payment list are cleared, so these views carry no tag
        // once they are bound.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvPaymentMethods.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, and after the field initializer, so the flags start
        // at 0x2. The first pass therefore applies the adapter even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single
            // invalidate-all bit 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable accepted. For any other id nothing is stored and false is
        // returned.
        if (1 == variableId) {
            setAdapter((com.ixvelia.mymasjid.revamp.ui.donation.cartDonate.PaymentMethodsAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.ixvelia.mymasjid.revamp.ui.donation.cartDonate.PaymentMethodsAdapter Adapter) {
        // The adapter is stored before its bit is raised, so the rebind sees the new value. A null
        // adapter is passed on to the list unchanged.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs afterwards
        // raises fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvelia.mymasjid.revamp.ui.donation.cartDonate.PaymentMethodsAdapter mAdapter = this.mAdapter;
        // Mask 0x3 covers both bits. For example, after only setAdapter the flags are 0x1, and 0x1
        // & 0x3 is nonzero, so the adapter is set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rvPaymentMethods.setAdapter(mAdapter);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
