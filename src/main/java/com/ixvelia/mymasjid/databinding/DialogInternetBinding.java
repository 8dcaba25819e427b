/*
 * Declares the data-binding type for the dialog_internet layout: a button, a CardView and two
 * TextViews, exposed as final fields that the protected constructor sets. Every static factory
 * delegates to the data binding library with R.layout.dialog_internet. Each passes either the
 * default component from DataBindingUtil or a caller-supplied one, and the library supplies the
 * instance that is returned.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public abstract class DialogInternetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReturn;

  @NonNull
  public final CardView cardDialogBody;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * The view references arrive already resolved. The first three arguments go unchanged to the
   * ViewDataBinding constructor, which receives the root and the local field count.
   */
  protected DialogInternetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReturn, CardView cardDialogBody, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReturn = btnReturn;
    this.cardDialogBody = cardDialogBody;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInternetBinding>inflateInternal(inflater, R.layout.dialog_internet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInternetBinding>inflateInternal(inflater, R.layout.dialog_internet, null, false, component);
  }

  @NonNull
  public static DialogInternetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogInternetBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited ViewDataBinding.bind maps the view and layout id to a binding, and this cast
    // expects that result to be a DialogInternetBinding.
    return (DialogInternetBinding)bind(component, view, R.layout.dialog_internet);
  }
}
