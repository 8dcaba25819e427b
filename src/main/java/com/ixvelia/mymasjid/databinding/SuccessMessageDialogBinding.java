/*
 * Declares the data-binding type for the success message dialog layout: a body LinearLayout, title
 * and message text views, and an ok button. The class is abstract, and the instance returned by
 * the static methods comes from ViewDataBinding.inflateInternal or bind, which choose the
 * implementation for R.layout.success_message_dialog. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one explicitly.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public abstract class SuccessMessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardDialogBody;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  /**
   * The component, root and local field count go straight to ViewDataBinding; the view fields are
   * assigned only after super returns, so they are still null while the superclass constructor
   * runs.
   */
  protected SuccessMessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardDialogBody, TextView message, Button ok, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDialogBody = cardDialogBody;
    this.message = message;
    this.ok = ok;
    this.title = title;
  }

  @NonNull
  public static SuccessMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuccessMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false inflates the view without layout params from any parent.
    return ViewDataBinding.<SuccessMessageDialogBinding>inflateInternal(inflater, R.layout.success_message_dialog, null, false, component);
  }

  @NonNull
  public static SuccessMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuccessMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null for the view to be added to it.
    return ViewDataBinding.<SuccessMessageDialogBinding>inflateInternal(inflater, R.layout.success_message_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SuccessMessageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuccessMessageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding registered for this layout id; the layout
    // argument is what lets the library choose it.
    return (SuccessMessageDialogBinding)bind(component, view, R.layout.success_message_dialog);
  }
}
