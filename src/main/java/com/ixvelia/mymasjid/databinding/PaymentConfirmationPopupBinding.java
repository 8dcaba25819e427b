/*
 * Declares the typed view handles for the payment confirmation popup layout, one button and nine
 * text views, and the static ways to obtain them. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.payment_confirmation_popup. When no component is given,
 * DataBindingUtil.getDefaultComponent() is filled in.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public abstract class PaymentConfirmationPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMobilePay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFromLabel;

  @NonNull
  public final TextView tvFromValue;

  @NonNull
  public final TextView tvMasjidLabel;

  @NonNull
  public final TextView tvMasjidValue;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProductInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * The subclass passes views already located in the inflated tree; _localFieldCount tells the
   * base class how many observable fields it will track.
   */
  protected PaymentConfirmationPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMobilePay, TextView tvCancel, TextView tvFromLabel,
      TextView tvFromValue, TextView tvMasjidLabel, TextView tvMasjidValue, TextView tvPhone,
      TextView tvProductInfo, TextView tvTitle, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMobilePay = btnMobilePay;
    this.tvCancel = tvCancel;
    this.tvFromLabel = tvFromLabel;
    this.tvFromValue = tvFromValue;
    this.tvMasjidLabel = tvMasjidLabel;
    this.tvMasjidValue = tvMasjidValue;
    this.tvPhone = tvPhone;
    this.tvProductInfo = tvProductInfo;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static PaymentConfirmationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated popup is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentConfirmationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentConfirmationPopupBinding>inflateInternal(inflater, R.layout.payment_confirmation_popup, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentConfirmationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentConfirmationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the popup root comes
    // back detached.
    return ViewDataBinding.<PaymentConfirmationPopupBinding>inflateInternal(inflater, R.layout.payment_confirmation_popup, null, false, component);
  }

  public static PaymentConfirmationPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentConfirmationPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from payment_confirmation_popup; the layout id lets the library
    // choose the matching binding class, and the result is cast down to this type.
    return (PaymentConfirmationPopupBinding)bind(component, view, R.layout.payment_confirmation_popup);
  }
}
