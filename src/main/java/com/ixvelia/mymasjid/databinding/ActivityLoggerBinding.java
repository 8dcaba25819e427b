/*
 * Holds four views of the activity_logger layout: a button, a progress bar, a scroll view and a
 * text view. Instances come from the static factories, not the protected constructor. inflate
 * hands the layout id to ViewDataBinding.inflateInternal, and bind wraps a tree that is already
 * inflated. Each overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated form that accepts one.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public abstract class ActivityLoggerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddDummyData;

  @NonNull
  public final ProgressBar progressBarLogs;

  @NonNull
  public final ScrollView svLog;

  @NonNull
  public final TextView tvLogger;

  /**
   * Each view is stored as given, and _localFieldCount goes to ViewDataBinding for field tracking.
   */
  protected ActivityLoggerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddDummyData, ProgressBar progressBarLogs, ScrollView svLog, TextView tvLogger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDummyData = btnAddDummyData;
    this.progressBarLogs = progressBarLogs;
    this.svLog = svLog;
    this.tvLogger = tvLogger;
  }

  @NonNull
  public static ActivityLoggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a detached tree with no layout params, which the caller must
    // attach.
    return ViewDataBinding.<ActivityLoggerBinding>inflateInternal(inflater, R.layout.activity_logger, null, false, component);
  }

  @NonNull
  public static ActivityLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root, so root must not be null.
    return ViewDataBinding.<ActivityLoggerBinding>inflateInternal(inflater, R.layout.activity_logger, root, attachToRoot, component);
  }

  public static ActivityLoggerBinding bind(@NonNull View view) {
    // Uses the default component, so this binding shares whatever component DataBindingUtil has
    // registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoggerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only works when the binding looked up for this layout id is an
    // ActivityLoggerBinding.
    return (ActivityLoggerBinding)bind(component, view, R.layout.activity_logger);
  }
}
