/*
 * Holds typed handles to the message center screen's views and the static factories that create
 * them. Each inflate overload without a component fetches DataBindingUtil.getDefaultComponent()
 * and forwards to its component-taking twin. That twin has ViewDataBinding.inflateInternal inflate
 * R.layout.activity_message_center and return the matching subclass. bind takes the same route for
 * a view that is already inflated. The fields are final and set once in the protected constructor,
 * so a subclass must hand over every view when it calls super.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvelia.mymasjid.R;

/**
 * Binding for activity_message_center.
 */
public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
  /**
   * Wraps the view with id layout_progressBar in its own binding, so the progress bar's child
   * views are reached through this field.
   */
  @NonNull
  public final LayoutProgressBarBinding layoutProgressBar;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvMessageCenter;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptyList;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the views are
   * stored exactly as the subclass passes them.
   */
  protected ActivityMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutProgressBarBinding layoutProgressBar, RecyclerView rvFilter,
      RecyclerView rvMessageCenter, SwipeRefreshLayout swipeRefreshLayout, TextView tvEmptyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutProgressBar = layoutProgressBar;
    this.rvFilter = rvFilter;
    this.rvMessageCenter = rvMessageCenter;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyList = tvEmptyList;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<ActivityMessageCenterBinding>inflateInternal(inflater, R.layout.activity_message_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageCenterBinding>inflateInternal(inflater, R.layout.activity_message_center, null, false, component);
  }

  public static ActivityMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageCenterBinding)bind(component, view, R.layout.activity_message_center);
  }
}
