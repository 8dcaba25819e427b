/*
 * Connects the dialog_layout layout to typed view references through the data binding library. The
 * static inflate and bind factories pass R.layout.dialog_layout to ViewDataBinding, which creates
 * the concrete binding and hands the views it finds to the protected constructor. Callers then
 * reach the title, the description, the button row and the three action views through the public
 * final fields instead of calling findViewById. Each overload that takes no component fetches
 * DataBindingUtil's default component and delegates to the overload that takes one.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixvelia.mymasjid.R;

public abstract class DialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnReturn;

  @NonNull
  public final LinearLayout buttonsView;

  @NonNull
  public final TextView txDescription;

  @NonNull
  public final TextView txTitle;

  /**
   * Only a subclass can call this. Each view is stored once and the fields are final, so they
   * cannot be pointed at other views later. _localFieldCount and the root view go unchanged to the
   * superclass.
   */
  protected DialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDismiss, MaterialButton btnLogout, MaterialButton btnReturn,
      LinearLayout buttonsView, TextView txDescription, TextView txTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismiss = btnDismiss;
    this.btnLogout = btnLogout;
    this.btnReturn = btnReturn;
    this.buttonsView = buttonsView;
    this.txDescription = txDescription;
    this.txTitle = txTitle;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null, LayoutInflater uses it to build LayoutParams for the inflated root
    // view, even if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLayoutBinding>inflateInternal(inflater, R.layout.dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must add getRoot() to a
    // container or dialog itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLayoutBinding>inflateInternal(inflater, R.layout.dialog_layout, null, false, component);
  }

  public static DialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that is already inflated. The cast relies on view being the
    // root of a dialog_layout hierarchy.
    return (DialogLayoutBinding)bind(component, view, R.layout.dialog_layout);
  }
}
