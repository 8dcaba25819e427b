/*
 * Exposes the views of dialog_save_changes through the data binding library. These are a title, a
 * description, a button row, save and discard MaterialButtons, and a dismiss TextView. Its static
 * factories pass R.layout.dialog_save_changes to ViewDataBinding for inflating or binding.
 * DialogSaveChangesBindingImpl resolves the views and hands them to the protected constructor. The
 * component-free overloads substitute DataBindingUtil's default component.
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

public abstract class DialogSaveChangesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDiscardChanges;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout buttonsView;

  @NonNull
  public final TextView txDescription;

  @NonNull
  public final TextView txTitle;

  /**
   * Parameter order differs from DialogLayoutBinding: btnDiscardChanges comes first, then
   * btnDismiss, then btnSave. The subclass must cast its slots in exactly this order.
   */
  protected DialogSaveChangesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDiscardChanges, TextView btnDismiss, MaterialButton btnSave,
      LinearLayout buttonsView, TextView txDescription, TextView txTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDiscardChanges = btnDiscardChanges;
    this.btnDismiss = btnDismiss;
    this.btnSave = btnSave;
    this.buttonsView = buttonsView;
    this.txDescription = txDescription;
    this.txTitle = txTitle;
  }

  @NonNull
  public static DialogSaveChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards parent and attach choice unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSaveChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSaveChangesBinding>inflateInternal(inflater, R.layout.dialog_save_changes, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSaveChangesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_* attributes on the root are not applied until the
    // caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSaveChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attachment to false for this overload pair.
    return ViewDataBinding.<DialogSaveChangesBinding>inflateInternal(inflater, R.layout.dialog_save_changes, null, false, component);
  }

  public static DialogSaveChangesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSaveChangesBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for an existing view. The cast holds only if the view was inflated from
    // dialog_save_changes.
    return (DialogSaveChangesBinding)bind(component, view, R.layout.dialog_save_changes);
  }
}
