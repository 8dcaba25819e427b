/*
 * Declares the binding for item_masjid_picker: a single TextView for the masjid name, and a
 * bindable MasjidPickerModel that the subclass renders into it. Callers create the binding with an
 * inflate overload or attach it to an existing row with bind, then set the model through
 * setListItem. The overloads without a component use DataBindingUtil's default one.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;
import com.ixvelia.mymasjid.models.MasjidPickerModel;

/**
 * Binding for item_masjid_picker.
 */
public abstract class ItemMasjidPickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMasjidName;

  @Bindable
  protected MasjidPickerModel mListItem;

  protected ItemMasjidPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMasjidName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMasjidName = tvMasjidName;
  }

  /**
   * The subclass stores the item and schedules a rebind, so the text view changes on the next
   * binding pass, not during this call.
   */
  public abstract void setListItem(@Nullable MasjidPickerModel listItem);

  @Nullable
  public MasjidPickerModel getListItem() {
    return mListItem;
  }

  @NonNull
  public static ItemMasjidPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMasjidPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMasjidPickerBinding>inflateInternal(inflater, R.layout.item_masjid_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMasjidPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the layout's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMasjidPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMasjidPickerBinding>inflateInternal(inflater, R.layout.item_masjid_picker, null, false, component);
  }

  public static ItemMasjidPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMasjidPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_masjid_picker layout.
    return (ItemMasjidPickerBinding)bind(component, view, R.layout.item_masjid_picker);
  }
}
