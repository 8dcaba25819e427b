/*
 * Exposes the views of dialog_log_out through a data binding class. Its six fields share their
 * names with DialogLayoutBinding, but btnLogout and btnReturn are typed as plain Button rather
 * than MaterialButton. The inflate and bind factories route through ViewDataBinding with
 * R.layout.dialog_log_out, and DialogLogOutBindingImpl fills the fields. The overloads without a
 * component use DataBindingUtil's default component.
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

public abstract class DialogLogOutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final LinearLayout buttonsView;

  @NonNull
  public final TextView txDescription;

  @NonNull
  public final TextView txTitle;

  /**
   * The caller must pass views that match the declared types. DialogLogOutBindingImpl does this by
   * casting slots 6 down to 1 of its bindings array into these parameters.
   */
  protected DialogLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDismiss, Button btnLogout, Button btnReturn, LinearLayout buttonsView,
      TextView txDescription, TextView txTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismiss = btnDismiss;
    this.btnLogout = btnLogout;
    this.btnReturn = btnReturn;
    this.buttonsView = buttonsView;
    this.txDescription = txDescription;
    this.txTitle = txTitle;
  }

  @NonNull
  public static DialogLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLogOutBinding>inflateInternal(inflater, R.layout.dialog_log_out, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned unattached. The caller must add getRoot() to a
    // window or container before it can be shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always passes a null parent and attachToRoot false, whatever the caller's context.
    return ViewDataBinding.<DialogLogOutBinding>inflateInternal(inflater, R.layout.dialog_log_out, null, false, component);
  }

  public static DialogLogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogOutBinding bind(@NonNull View view, @Nullable Object component) {
    // Recovers or creates the binding for a view already inflated from dialog_log_out. The cast
    // depends on that layout id matching.
    return (DialogLogOutBinding)bind(component, view, R.layout.dialog_log_out);
  }
}
