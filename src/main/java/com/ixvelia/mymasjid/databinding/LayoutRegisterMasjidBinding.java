/*
 * Abstract data-binding class for layout_register_masjid that holds a register button, a divider
 * view and a title text view. Every inflate and bind overload ends in a ViewDataBinding helper,
 * either inflateInternal or bind with the layout id. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). The fields are set once in the constructor, after
 * the superclass has received the binding component, root and local field count.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public abstract class LayoutRegisterMasjidBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvRegisterTitle;

  /**
   * Subclasses hand the component, root view and local field count to ViewDataBinding; the three
   * views arrive already resolved.
   */
  protected LayoutRegisterMasjidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister, View divider, TextView tvRegisterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.divider = divider;
    this.tvRegisterTitle = tvRegisterTitle;
  }

  @NonNull
  public static LayoutRegisterMasjidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRegisterMasjidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_register_masjid under root, attaching only when attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<LayoutRegisterMasjidBinding>inflateInternal(inflater, R.layout.layout_register_masjid, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRegisterMasjidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRegisterMasjidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout params.
    return ViewDataBinding.<LayoutRegisterMasjidBinding>inflateInternal(inflater, R.layout.layout_register_masjid, null, false, component);
  }

  public static LayoutRegisterMasjidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRegisterMasjidBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by layout id; the cast assumes the view was inflated from
    // layout_register_masjid.
    return (LayoutRegisterMasjidBinding)bind(component, view, R.layout.layout_register_masjid);
  }
}
