/*
 * Exposes the views of dialog_layout_retry as typed fields through the data binding library: a
 * MaterialCardView body, title and message TextViews, and an ok MaterialButton. The static
 * factories either inflate R.layout.dialog_layout_retry or bind an existing view, and both routes
 * go through ViewDataBinding. The component-free overloads default to
 * DataBindingUtil.getDefaultComponent(). Unlike dialog_layout_ok, no separate root container field
 * is exposed here.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixvelia.mymasjid.R;

public abstract class DialogLayoutRetryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardDialogBody;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextView title;

  /**
   * Called by the concrete subclass with views it has already located. The superclass call must
   * come first, as Java requires, before the final view fields are assigned.
   */
  protected DialogLayoutRetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardDialogBody, TextView message, MaterialButton ok, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDialogBody = cardDialogBody;
    this.message = message;
    this.ok = ok;
    this.title = title;
  }

  @NonNull
  public static DialogLayoutRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies LayoutParams for the inflated view. attachToRoot decides whether
    // the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLayoutRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLayoutRetryBinding>inflateInternal(inflater, R.layout.dialog_layout_retry, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLayoutRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, leaving placement of the returned root to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLayoutRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLayoutRetryBinding>inflateInternal(inflater, R.layout.dialog_layout_retry, null, false, component);
  }

  public static DialogLayoutRetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLayoutRetryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The cast assumes it is the root of a dialog_layout_retry
    // hierarchy.
    return (DialogLayoutRetryBinding)bind(component, view, R.layout.dialog_layout_retry);
  }
}
