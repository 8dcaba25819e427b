/*
 * Displays a PaymentMethod in an item_payment_method row. The method's name goes to the TextView,
 * and its logo URL is passed to PaymentMethodsAdapter.loadImage together with the ImageView.
 * setPaymentMethod raises dirty bit 0x1 and requests a rebind, and executeBindings reads both
 * values under one null check and applies them together. The click handler is only stored by its
 * setter. Views are found by binding tag into three slots, with the logo in slot 1 and the name in
 * slot 2.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvelia.mymasjid.R;

/**
 * Binds item_payment_method to the views it finds by id and tag.
 */
public class ItemPaymentMethodBindingImpl extends ItemPaymentMethodBinding {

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

    public ItemPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the logo and the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The name comes from slot 2 and the logo from slot 1 because the superclass takes the
        // name first. Swapping the indexes would make the casts fail.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivPaymentLogo.setTag(null);
        this.btnPaymentName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the next pass reapply the name and the logo even if no payment
                // method was set.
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
        // Id 2 goes to the click handler and id 5 to the payment method. Any other id returns
        // false, which tells callers the variable does not belong to this layout.
        if (2 == variableId) {
            setClickHandler((com.ixvelia.mymasjid.revamp.core.utils.interfaces.PaymentMethodClickHandler) variable);
        }
        else if (5 == variableId) {
            setPaymentMethod((com.ixvelia.mymasjid.revamp.data.network.dto.response.PaymentMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.ixvelia.mymasjid.revamp.core.utils.interfaces.PaymentMethodClickHandler ClickHandler) {
        // Only assigns the field. It sets no dirty bit and requests no rebind, so replacing the
        // handler does not refresh the views.
        this.mClickHandler = ClickHandler;
    }

    public void setPaymentMethod(@Nullable com.ixvelia.mymasjid.revamp.data.network.dto.response.PaymentMethod PaymentMethod) {
        this.mPaymentMethod = PaymentMethod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 5 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(5);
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
            // Copying and then zeroing under the lock means a bit set later waits for the next
            // pass instead of being dropped.
            mDirtyFlags = 0;
        }
        com.ixvelia.mymasjid.revamp.data.network.dto.response.PaymentMethod paymentMethod = mPaymentMethod;
        java.lang.String paymentMethodGetPaymentMethodLogoUrl = null;
        java.lang.String paymentMethodGetPaymentMethodName = null;

        // For example, setPaymentMethod makes the flags 0x1, and 0x1 & 0x3 is non-zero, so the
        // logo and the name are both applied. A change to the click handler alone leaves the flags
        // at 0 and skips this block.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null method leaves both strings null, so the name is cleared and loadImage
                // receives a null URL.
                if (paymentMethod != null) {
                    // read paymentMethod.getPaymentMethodLogoUrl()
                    paymentMethodGetPaymentMethodLogoUrl = paymentMethod.getPaymentMethodLogoUrl();
                    // read paymentMethod.getPaymentMethodName()
                    paymentMethodGetPaymentMethodName = paymentMethod.getPaymentMethodName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            com.ixvelia.mymasjid.revamp.ui.donation.cartDonate.PaymentMethodsAdapter.loadImage(this.ivPaymentLogo, paymentMethodGetPaymentMethodLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPaymentName, paymentMethodGetPaymentMethodName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentMethod
        flag 1 (0x2L): null
    flag mapping end*/
}
