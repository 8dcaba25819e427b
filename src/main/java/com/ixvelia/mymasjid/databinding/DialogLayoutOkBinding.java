/*
 * Connects the dialog_layout_ok layout to typed fields using ViewDataBinding: a card body, a
 * FrameLayout root container, the title and message TextViews, and an ok Button. The inflate
 * overloads and the bind overloads both end in ViewDataBinding calls keyed on
 * R.layout.dialog_layout_ok. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the view instances through
 * the protected constructor.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public abstract class DialogLayoutOkBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardDialogBody;

  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already resolved from the inflated hierarchy. This constructor only copies
   * them into final fields after the superclass has recorded the component, the root and the field
   * count.
   */
  protected DialogLayoutOkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardDialogBody, FrameLayout dialogRoot, TextView message, Button ok, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDialogBody = cardDialogBody;
    this.dialogRoot = dialogRoot;
    this.message = message;
    this.ok = ok;
    this.title = title;
  }

  @NonNull
  public static DialogLayoutOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's choice of parent and attachment. Only the binding component is defaulted
    // before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLayoutOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLayoutOkBinding>inflateInternal(inflater, R.layout.dialog_layout_ok, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLayoutOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes get no LayoutParams until the returned
    // root is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLayoutOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLayoutOkBinding>inflateInternal(inflater, R.layout.dialog_layout_ok, null, false, component);
  }

  public static DialogLayoutOkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLayoutOkBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the view that was passed in. The result is cast on the assumption that view was
    // inflated from dialog_layout_ok.
    return (DialogLayoutOkBinding)bind(component, view, R.layout.dialog_layout_ok);
  }
}
