/*
 * Holds typed references to the views of the item_yearly_prayer_calendar layout: one day label,
 * plus a container and a text view for each of six times (Fajr, Sunrise, Zuhr, Asr, Maghrib,
 * Isha). Callers get an instance only through the static inflate and bind overloads. Every
 * overload ends in ViewDataBinding, working against this one layout resource id. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones, so
 * only those deprecated overloads let a caller choose it. All fields are final and set once in the
 * constructor.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixvelia.mymasjid.R;

public abstract class ItemYearlyPrayerCalendarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llAsrContainer;

  @NonNull
  public final LinearLayoutCompat llFajrContainer;

  @NonNull
  public final LinearLayoutCompat llIshaContainer;

  @NonNull
  public final LinearLayoutCompat llMaghribContainer;

  @NonNull
  public final LinearLayoutCompat llSunriseContainer;

  @NonNull
  public final LinearLayoutCompat llZuhrContainer;

  @NonNull
  public final MaterialTextView tvAsr;

  @NonNull
  public final MaterialTextView tvDay;

  @NonNull
  public final MaterialTextView tvFajr;

  @NonNull
  public final MaterialTextView tvIsha;

  @NonNull
  public final MaterialTextView tvMaghrib;

  @NonNull
  public final MaterialTextView tvSunrise;

  @NonNull
  public final MaterialTextView tvZuhr;

  /**
   * A subclass passes the views it has located in exactly this parameter order. The six containers
   * share one type and the seven text views share another, so swapping two arguments would still
   * compile and point a field at the wrong view.
   */
  protected ItemYearlyPrayerCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llAsrContainer, LinearLayoutCompat llFajrContainer,
      LinearLayoutCompat llIshaContainer, LinearLayoutCompat llMaghribContainer,
      LinearLayoutCompat llSunriseContainer, LinearLayoutCompat llZuhrContainer,
      MaterialTextView tvAsr, MaterialTextView tvDay, MaterialTextView tvFajr,
      MaterialTextView tvIsha, MaterialTextView tvMaghrib, MaterialTextView tvSunrise,
      MaterialTextView tvZuhr) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAsrContainer = llAsrContainer;
    this.llFajrContainer = llFajrContainer;
    this.llIshaContainer = llIshaContainer;
    this.llMaghribContainer = llMaghribContainer;
    this.llSunriseContainer = llSunriseContainer;
    this.llZuhrContainer = llZuhrContainer;
    this.tvAsr = tvAsr;
    this.tvDay = tvDay;
    this.tvFajr = tvFajr;
    this.tvIsha = tvIsha;
    this.tvMaghrib = tvMaghrib;
    this.tvSunrise = tvSunrise;
    this.tvZuhr = tvZuhr;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout parameters, or none if it is null.
   */
  @NonNull
  public static ItemYearlyPrayerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemYearlyPrayerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemYearlyPrayerCalendarBinding>inflateInternal(inflater, R.layout.item_yearly_prayer_calendar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ItemYearlyPrayerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemYearlyPrayerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemYearlyPrayerCalendarBinding>inflateInternal(inflater, R.layout.item_yearly_prayer_calendar, null, false, component);
  }

  /**
   * Expects a view that was already inflated from item_yearly_prayer_calendar.
   */
  public static ItemYearlyPrayerCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYearlyPrayerCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that ViewDataBinding resolves this layout id to a subclass of this type.
    return (ItemYearlyPrayerCalendarBinding)bind(component, view, R.layout.item_yearly_prayer_calendar);
  }
}
