/*
 * Presents the activity_tvnavigation layout as a data binding whose only named view is rvGrid, a
 * RecyclerView. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_tvnavigation, and every bind overload ends in ViewDataBinding.bind. Overloads
 * without a component argument pass DataBindingUtil's default one. ActivityTvnavigationBindingImpl
 * passes the found view into the protected constructor.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelia.mymasjid.R;

/**
 * Binding for activity_tvnavigation.
 */
public abstract class ActivityTvnavigationBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found for R.id.rvGrid.
   */
  @NonNull
  public final RecyclerView rvGrid;

  protected ActivityTvnavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGrid = rvGrid;
  }

  @NonNull
  public static ActivityTvnavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTvnavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTvnavigationBinding>inflateInternal(inflater, R.layout.activity_tvnavigation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTvnavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTvnavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the detached layout root comes back, and the caller adds it to
    // a hierarchy.
    return ViewDataBinding.<ActivityTvnavigationBinding>inflateInternal(inflater, R.layout.activity_tvnavigation, null, false, component);
  }

  public static ActivityTvnavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTvnavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for R.layout.activity_tvnavigation is of this type.
    return (ActivityTvnavigationBinding)bind(component, view, R.layout.activity_tvnavigation);
  }
}
