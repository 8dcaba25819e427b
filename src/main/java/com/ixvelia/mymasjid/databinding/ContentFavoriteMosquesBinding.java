/*
 * Gives typed access to the favourite-mosque list and its add-favourite text in
 * content_favorite_mosques, with creation handed to ViewDataBinding helpers. Each public inflate
 * or bind overload either supplies DataBindingUtil's default component or takes an explicit one,
 * which is deprecated, and all of them pass this layout id so the result can be cast to this type.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelia.mymasjid.R;

public abstract class ContentFavoriteMosquesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFavMosque;

  @NonNull
  public final AppCompatTextView tvAddFavMosque;

  /**
   * The root view, component and local field count go unchanged to ViewDataBinding; only the two
   * child views are stored here.
   */
  protected ContentFavoriteMosquesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFavMosque, AppCompatTextView tvAddFavMosque) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFavMosque = rvFavMosque;
    this.tvAddFavMosque = tvAddFavMosque;
  }

  @NonNull
  public static ContentFavoriteMosquesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the overload that takes it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentFavoriteMosquesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root, when requested, happens inside inflateInternal rather than through a
    // separate addView call.
    return ViewDataBinding.<ContentFavoriteMosquesBinding>inflateInternal(inflater, R.layout.content_favorite_mosques, root, attachToRoot, component);
  }

  @NonNull
  public static ContentFavoriteMosquesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentFavoriteMosquesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and does not attach the result.
    return ViewDataBinding.<ContentFavoriteMosquesBinding>inflateInternal(inflater, R.layout.content_favorite_mosques, null, false, component);
  }

  @NonNull
  public static ContentFavoriteMosquesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentFavoriteMosquesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, which is cast here; the view
    // should be the root of content_favorite_mosques.
    return (ContentFavoriteMosquesBinding)bind(component, view, R.layout.content_favorite_mosques);
  }
}
