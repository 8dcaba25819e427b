/*
 * Declares the binding for item_consent. It exposes the layout's RadioButton and holds the Consent
 * the row shows, while the subclass supplies the setter that stores it and asks for a rebind. The
 * static inflate and bind methods create a binding, either by inflating the layout or by attaching
 * to a view that already holds it. The shorter overloads pass DataBindingUtil's default component
 * on to the longer ones.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;
import com.ixvelia.mymasjid.revamp.data.network.dto.response.Consent;

/**
 * Binding for item_consent.
 */
public abstract class ItemConsentBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  @Bindable
  protected Consent mConsent;

  protected ItemConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setConsent(@Nullable Consent consent);

  @Nullable
  public Consent getConsent() {
    return mConsent;
  }

  @NonNull
  public static ItemConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConsentBinding>inflateInternal(inflater, R.layout.item_consent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout params declared on the layout's root are not applied.
    return ViewDataBinding.<ItemConsentBinding>inflateInternal(inflater, R.layout.item_consent, null, false, component);
  }

  public static ItemConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so view is expected to be the root of an item_consent layout.
    return (ItemConsentBinding)bind(component, view, R.layout.item_consent);
  }
}
