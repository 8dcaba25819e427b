/*
 * Declares the binding for item_payment_method: a TextView for the method's name, an ImageView for
 * its logo, and two bindable values, a PaymentMethod to display and a PaymentMethodClickHandler.
 * The setters are abstract and left to the subclass. The getters return whatever was last stored,
 * which is null before any setter runs. The static inflate and bind overloads give a binding from
 * a new inflation or an existing view, and the shorter ones pass on DataBindingUtil's default
 * component.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;
import com.ixvelia.mymasjid.revamp.core.utils.interfaces.PaymentMethodClickHandler;
import com.ixvelia.mymasjid.revamp.data.network.dto.response.PaymentMethod;

/**
 * Binding for item_payment_method.
 */
public abstract class ItemPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPaymentName;

  @NonNull
  public final ImageView ivPaymentLogo;

  @Bindable
  protected PaymentMethodClickHandler mClickHandler;

  @Bindable
  protected PaymentMethod mPaymentMethod;

  protected ItemPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPaymentName, ImageView ivPaymentLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPaymentName = btnPaymentName;
    this.ivPaymentLogo = ivPaymentLogo;
  }

  public abstract void setClickHandler(@Nullable PaymentMethodClickHandler clickHandler);

  @Nullable
  public PaymentMethodClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * The subclass stores the method, marks it dirty and schedules a rebind, so the views change on
   * the next pass.
   */
  public abstract void setPaymentMethod(@Nullable PaymentMethod paymentMethod);

  @Nullable
  public PaymentMethod getPaymentMethod() {
    return mPaymentMethod;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent supplies layout params and the caller adds the view.
    return ViewDataBinding.<ItemPaymentMethodBinding>inflateInternal(inflater, R.layout.item_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout params on the layout's root are not applied.
    return ViewDataBinding.<ItemPaymentMethodBinding>inflateInternal(inflater, R.layout.item_payment_method, null, false, component);
  }

  public static ItemPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_payment_method layout.
    return (ItemPaymentMethodBinding)bind(component, view, R.layout.item_payment_method);
  }
}
