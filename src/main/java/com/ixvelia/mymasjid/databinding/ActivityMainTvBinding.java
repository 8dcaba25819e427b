/*
 * Declares the single WebView field of the TV main layout, with static helpers that inflate
 * activity_main_tv or bind an existing view of it. The helpers fall back to DataBindingUtil's
 * default component.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

/**
 * Binding for activity_main_tv.
 */
public abstract class ActivityMainTvBinding extends ViewDataBinding {
  @NonNull
  public final WebView wvMain;

  protected ActivityMainTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView wvMain) {
    // The local field count comes from the subclass and is passed to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.wvMain = wvMain;
  }

  @NonNull
  public static ActivityMainTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root as parent, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ActivityMainTvBinding>inflateInternal(inflater, R.layout.activity_main_tv, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainTvBinding>inflateInternal(inflater, R.layout.activity_main_tv, null, false, component);
  }

  /**
   * The view is bound as the root of activity_main_tv.
   */
  public static ActivityMainTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainTvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainTvBinding)bind(component, view, R.layout.activity_main_tv);
  }
}
