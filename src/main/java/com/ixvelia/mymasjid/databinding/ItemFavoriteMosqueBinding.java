/*
 * Declares the binding for item_favorite_mosque. It gives direct access to the container layout,
 * the favorite toggle and the three text views for name, city and country. The layout declares no
 * variables, so callers fill these views themselves through the public fields. The static inflate
 * and bind methods build a binding from a fresh inflation or from an existing root view, and the
 * overloads without a component call the deprecated ones with DataBindingUtil's default component.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

/**
 * Binding for item_favorite_mosque.
 */
public abstract class ItemFavoriteMosqueBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFavMasjidContainer;

  @NonNull
  public final ToggleButton tbFavMosque;

  @NonNull
  public final TextView tvMasjidCity;

  @NonNull
  public final TextView tvMasjidCountry;

  @NonNull
  public final TextView tvMasjidName;

  /**
   * The subclass passes 0 for _localFieldCount, because this layout watches no observable fields.
   */
  protected ItemFavoriteMosqueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFavMasjidContainer, ToggleButton tbFavMosque, TextView tvMasjidCity,
      TextView tvMasjidCountry, TextView tvMasjidName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFavMasjidContainer = clFavMasjidContainer;
    this.tbFavMosque = tbFavMosque;
    this.tvMasjidCity = tvMasjidCity;
    this.tvMasjidCountry = tvMasjidCountry;
    this.tvMasjidName = tvMasjidName;
  }

  @NonNull
  public static ItemFavoriteMosqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inside a RecyclerView item, pass the parent with attachToRoot false. The parent's layout
    // params are then applied, and the adapter adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteMosqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteMosqueBinding>inflateInternal(inflater, R.layout.item_favorite_mosque, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFavoriteMosqueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the layout's root element are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteMosqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteMosqueBinding>inflateInternal(inflater, R.layout.item_favorite_mosque, null, false, component);
  }

  public static ItemFavoriteMosqueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteMosqueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from item_favorite_mosque.
    return (ItemFavoriteMosqueBinding)bind(component, view, R.layout.item_favorite_mosque);
  }
}
