/*
 * Typed handle to the salah time item layout. It exposes the adhan and iqamah text views and has
 * no bindable variables, so callers fill the views themselves. The static factories inflate
 * item_salah_time or wrap an existing view, always going through ViewDataBinding, which supplies
 * the concrete subclass.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixvelia.mymasjid.R;

public abstract class ItemSalahTimeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvAdhan;

  @NonNull
  public final MaterialTextView tvIqamah;

  /**
   * Both text views come already resolved from the inflated hierarchy; the subclass passes 0 local
   * fields since nothing is observed.
   */
  protected ItemSalahTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView tvAdhan, MaterialTextView tvIqamah) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdhan = tvAdhan;
    this.tvIqamah = tvIqamah;
  }

  @NonNull
  public static ItemSalahTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalahTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaches only when attachToRoot is true, and returns the binding
    // registered for item_salah_time.
    return ViewDataBinding.<ItemSalahTimeBinding>inflateInternal(inflater, R.layout.item_salah_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSalahTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalahTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned view is detached, and the caller must add it to a container.
    return ViewDataBinding.<ItemSalahTimeBinding>inflateInternal(inflater, R.layout.item_salah_time, null, false, component);
  }

  public static ItemSalahTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSalahTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated item_salah_time view; the cast narrows the base result to this
    // type.
    return (ItemSalahTimeBinding)bind(component, view, R.layout.item_salah_time);
  }
}
