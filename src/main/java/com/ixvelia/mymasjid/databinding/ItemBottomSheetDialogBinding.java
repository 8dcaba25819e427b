/*
 * Abstract data binding for a list item layout that exposes one TextView and leaves binding logic
 * to a subclass. Every static inflate and bind overload ends in inflateInternal or the inherited
 * bind with the layout id, and the overloads without a component argument pass DataBindingUtil's
 * default component.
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

import com.ixvelia.mymasjid.R;

/**
 * Binding for item_bottom_sheet_dialog.
 */
public abstract class ItemBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewMasjidName;

  /**
   * Passes the local field count to ViewDataBinding and stores the single view the subclass
   * supplies.
   */
  protected ItemBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewMasjidName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewMasjidName = textViewMasjidName;
  }

  @NonNull
  public static ItemBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here; root and attachToRoot go straight to inflateInternal.
    return ViewDataBinding.<ItemBottomSheetDialogBinding>inflateInternal(inflater, R.layout.item_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<ItemBottomSheetDialogBinding>inflateInternal(inflater, R.layout.item_bottom_sheet_dialog, null, false, component);
  }

  public static ItemBottomSheetDialogBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomSheetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the inherited bind result for this layout id to this type.
    return (ItemBottomSheetDialogBinding)bind(component, view, R.layout.item_bottom_sheet_dialog);
  }
}
