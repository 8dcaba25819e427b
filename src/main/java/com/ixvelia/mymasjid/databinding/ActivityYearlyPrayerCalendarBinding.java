/*
 * Holds typed, final references to the views of the activity_yearly_prayer_calendar layout,
 * including layoutHeader, which is itself a binding of type ItemYearlyPrayerCalendarBinding rather
 * than a plain view. Instances come only from the static inflate and bind methods: every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and bind ends in the base
 * bind call. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so
 * callers normally never supply one.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ixvelia.mymasjid.R;

public abstract class ActivityYearlyPrayerCalendarBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ShapeableImageView ivMasjidLogo;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  /**
   * A nested binding object, so its own views are reached through it, for example
   * layoutHeader.getRoot(), not through fields of this class.
   */
  @NonNull
  public final ItemYearlyPrayerCalendarBinding layoutHeader;

  @NonNull
  public final LinearLayout llMonthInfo;

  @NonNull
  public final ProgressBar pbYearlySalah;

  /**
   * Public here, unlike the private rootView of the view binding classes below, so callers can
   * reach the ConstraintLayout directly.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPrayers;

  @NonNull
  public final MaterialTextView tvMonthName;

  /**
   * Stores every argument as given after the base class receives the component, root and local
   * field count; the nested layoutHeader binding is also handed in already built.
   */
  protected ActivityYearlyPrayerCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline7, ShapeableImageView ivMasjidLogo,
      ImageView ivNextMonth, ImageView ivPreviousMonth,
      ItemYearlyPrayerCalendarBinding layoutHeader, LinearLayout llMonthInfo,
      ProgressBar pbYearlySalah, ConstraintLayout rootView, RecyclerView rvPrayers,
      MaterialTextView tvMonthName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline7 = guideline7;
    this.ivMasjidLogo = ivMasjidLogo;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.layoutHeader = layoutHeader;
    this.llMonthInfo = llMonthInfo;
    this.pbYearlySalah = pbYearlySalah;
    this.rootView = rootView;
    this.rvPrayers = rvPrayers;
    this.tvMonthName = tvMonthName;
  }

  @NonNull
  public static ActivityYearlyPrayerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lends its layout params to the inflated view;
    // attachToRoot true adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYearlyPrayerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityYearlyPrayerCalendarBinding>inflateInternal(inflater, R.layout.activity_yearly_prayer_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYearlyPrayerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until it is added to
    // a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYearlyPrayerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag here are what keep the result detached.
    return ViewDataBinding.<ActivityYearlyPrayerCalendarBinding>inflateInternal(inflater, R.layout.activity_yearly_prayer_calendar, null, false, component);
  }

  @NonNull
  public static ActivityYearlyPrayerCalendarBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYearlyPrayerCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general ViewDataBinding the base bind returns; the view should be the root of an
    // activity_yearly_prayer_calendar inflation.
    return (ActivityYearlyPrayerCalendarBinding)bind(component, view, R.layout.activity_yearly_prayer_calendar);
  }
}
