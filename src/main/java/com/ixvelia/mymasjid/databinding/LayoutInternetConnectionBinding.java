/*
 * Gives typed references to the layout_internet_connection views: an image, a connection message,
 * a retry message, a retry button and a send-logs button. Every inflate and bind overload ends in
 * ViewDataBinding using this layout's resource id. The non-deprecated overloads supply
 * DataBindingUtil's default component. This class declares no variables of its own, so callers use
 * the public fields to set text and attach listeners to the two buttons.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public abstract class LayoutInternetConnectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnSendLogs;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView tvInternetConnection;

  @NonNull
  public final TextView tvRetryMessage;

  /**
   * btnRetry and btnSendLogs share the Button type, and the two messages are both TextViews.
   * Because of that, a subclass that passes them in the wrong order still compiles, and a listener
   * would then be attached to the wrong button.
   */
  protected LayoutInternetConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRetry, Button btnSendLogs, ImageView imageView,
      AppCompatTextView tvInternetConnection, TextView tvRetryMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.btnSendLogs = btnSendLogs;
    this.imageView = imageView;
    this.tvInternetConnection = tvInternetConnection;
    this.tvRetryMessage = tvRetryMessage;
  }

  /**
   * With attachToRoot true, the view is added to root. With it false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static LayoutInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInternetConnectionBinding>inflateInternal(inflater, R.layout.layout_internet_connection, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller adds the root view wherever it is shown.
   */
  @NonNull
  public static LayoutInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutInternetConnectionBinding>inflateInternal(inflater, R.layout.layout_internet_connection, null, false, component);
  }

  /**
   * The view must have been inflated from layout_internet_connection for the cast below to hold.
   */
  public static LayoutInternetConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInternetConnectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutInternetConnectionBinding)bind(component, view, R.layout.layout_internet_connection);
  }
}
