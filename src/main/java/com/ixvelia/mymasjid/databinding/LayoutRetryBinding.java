/*
 * Abstract data-binding class for layout_retry, exposing a send-logs button, a floating retry
 * button and a retry message text view. The inflate and bind overloads come in pairs. Each
 * overload without a component argument forwards to its twin with
 * DataBindingUtil.getDefaultComponent(). The twins call ViewDataBinding's inflateInternal or bind
 * with R.layout.layout_retry.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvelia.mymasjid.R;

public abstract class LayoutRetryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendLogs;

  @NonNull
  public final FloatingActionButton ibRetry;

  @NonNull
  public final TextView tvRetryText;

  /**
   * The component, root and local field count go to ViewDataBinding before the three final view
   * fields are assigned.
   */
  protected LayoutRetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendLogs, FloatingActionButton ibRetry, TextView tvRetryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendLogs = btnSendLogs;
    this.ibRetry = ibRetry;
    this.tvRetryText = tvRetryText;
  }

  @NonNull
  public static LayoutRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil currently holds as its default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutRetryBinding>inflateInternal(inflater, R.layout.layout_retry, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and gets no parent layout params.
    return ViewDataBinding.<LayoutRetryBinding>inflateInternal(inflater, R.layout.layout_retry, null, false, component);
  }

  public static LayoutRetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRetryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_retry, since the layout id is what
    // selects the binding.
    return (LayoutRetryBinding)bind(component, view, R.layout.layout_retry);
  }
}
