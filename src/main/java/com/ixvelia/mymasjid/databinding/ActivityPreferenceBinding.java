/*
 * Declares typed handles to the preference screen's content frame and its included debug-functions
 * binding, with static factories that create them. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking ones. Those inflate
 * R.layout.activity_preference through ViewDataBinding.inflateInternal. bind casts what
 * ViewDataBinding.bind returns for that layout id. Both fields are final and set once by the
 * protected constructor.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

/**
 * Binding for activity_preference.
 */
public abstract class ActivityPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The included debug-functions layout as its own binding, so its child views are reached through
   * this field.
   */
  @NonNull
  public final LayoutDebugFunctionsBinding includeDebugFunctions;

  protected ActivityPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, LayoutDebugFunctionsBinding includeDebugFunctions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.includeDebugFunctions = includeDebugFunctions;
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreferenceBinding>inflateInternal(inflater, R.layout.activity_preference, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the new view is not attached anywhere.
    return ViewDataBinding.<ActivityPreferenceBinding>inflateInternal(inflater, R.layout.activity_preference, null, false, component);
  }

  public static ActivityPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPreferenceBinding)bind(component, view, R.layout.activity_preference);
  }
}
