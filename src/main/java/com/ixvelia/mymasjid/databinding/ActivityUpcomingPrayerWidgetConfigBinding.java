/*
 * Presents the activity_upcoming_prayer_widget_config layout as a data binding with four named
 * views: a RadioGroup, the rb_dark_theme and rb_light_theme radio buttons, and the
 * btn_apply_config button. The protected constructor only stores the views the subclass found. The
 * static inflate overloads end in ViewDataBinding.inflateInternal with this layout's id, and the
 * bind overloads end in ViewDataBinding.bind. DataBindingUtil's default component is filled in
 * wherever none is given. No listeners or checked state are set here.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

/**
 * Binding for activity_upcoming_prayer_widget_config.
 */
public abstract class ActivityUpcomingPrayerWidgetConfigBinding extends ViewDataBinding {
  /**
   * The button found for R.id.btn_apply_config, set once in the constructor.
   */
  @NonNull
  public final AppCompatButton btnApplyConfig;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Radio button for R.id.rb_dark_theme; rbLightTheme below is its counterpart for
   * R.id.rb_light_theme.
   */
  @NonNull
  public final AppCompatRadioButton rbDarkTheme;

  @NonNull
  public final AppCompatRadioButton rbLightTheme;

  /**
   * Parameters come in field order, which is not the order of the subclass's slot table, so the
   * subclass must match them by position.
   */
  protected ActivityUpcomingPrayerWidgetConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnApplyConfig, RadioGroup radioGroup,
      AppCompatRadioButton rbDarkTheme, AppCompatRadioButton rbLightTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyConfig = btnApplyConfig;
    this.radioGroup = radioGroup;
    this.rbDarkTheme = rbDarkTheme;
    this.rbLightTheme = rbLightTheme;
  }

  @NonNull
  public static ActivityUpcomingPrayerWidgetConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpcomingPrayerWidgetConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpcomingPrayerWidgetConfigBinding>inflateInternal(inflater, R.layout.activity_upcoming_prayer_widget_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpcomingPrayerWidgetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpcomingPrayerWidgetConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the detached layout root, and the caller attaches it.
    return ViewDataBinding.<ActivityUpcomingPrayerWidgetConfigBinding>inflateInternal(inflater, R.layout.activity_upcoming_prayer_widget_config, null, false, component);
  }

  public static ActivityUpcomingPrayerWidgetConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpcomingPrayerWidgetConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this type.
    return (ActivityUpcomingPrayerWidgetConfigBinding)bind(component, view, R.layout.activity_upcoming_prayer_widget_config);
  }
}
