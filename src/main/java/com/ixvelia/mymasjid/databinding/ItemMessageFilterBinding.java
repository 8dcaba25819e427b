/*
 * Declares the binding for item_message_filter. It exposes one TextView, tvFilter, and has no
 * variables, so callers set its text directly. The static methods create a binding by inflating
 * the layout, with or without a parent, or by binding a view that already holds it. The overloads
 * without a component use DataBindingUtil's default component.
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
 * Binding for item_message_filter.
 */
public abstract class ItemMessageFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFilter;

  protected ItemMessageFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFilter = tvFilter;
  }

  @NonNull
  public static ItemMessageFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params, and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageFilterBinding>inflateInternal(inflater, R.layout.item_message_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout params on the layout's root are dropped.
    return ViewDataBinding.<ItemMessageFilterBinding>inflateInternal(inflater, R.layout.item_message_filter, null, false, component);
  }

  public static ItemMessageFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_message_filter layout.
    return (ItemMessageFilterBinding)bind(component, view, R.layout.item_message_filter);
  }
}
