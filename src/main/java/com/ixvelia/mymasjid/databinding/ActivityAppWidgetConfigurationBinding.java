/*
 * Holds seven views of the activity_app_widget_configuration layout. These are an apply button, a
 * checkbox, a RadioGroup with three radio buttons for adhan, iqamah or both times, and a
 * ConstraintLayout field named rootView. Instances come from the static factories, not the
 * protected constructor. inflate builds the tree from the layout id through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that is already inflated. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and pass through to the
 * deprecated forms.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public abstract class ActivityAppWidgetConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnApplyConfig;

  @NonNull
  public final CheckBox cbShorouq;

  /**
   * The group and its three radio buttons are separate fields, so a checked id from radioGroup can
   * be compared against each button's getId().
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton rbAdhanTime;

  @NonNull
  public final AppCompatRadioButton rbBothTime;

  @NonNull
  public final AppCompatRadioButton rbIqamahTime;

  /**
   * This is a constructor argument like the other views. The binding's root is whatever
   * ViewDataBinding.getRoot() returns, not this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Assigns each view as passed, with no null checks at this level. _localFieldCount is handed to
   * ViewDataBinding for field tracking.
   */
  protected ActivityAppWidgetConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnApplyConfig, CheckBox cbShorouq,
      RadioGroup radioGroup, AppCompatRadioButton rbAdhanTime, AppCompatRadioButton rbBothTime,
      AppCompatRadioButton rbIqamahTime, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyConfig = btnApplyConfig;
    this.cbShorouq = cbShorouq;
    this.radioGroup = radioGroup;
    this.rbAdhanTime = rbAdhanTime;
    this.rbBothTime = rbBothTime;
    this.rbIqamahTime = rbIqamahTime;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityAppWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no layout params, so the caller attaches getRoot()
    // itself.
    return ViewDataBinding.<ActivityAppWidgetConfigurationBinding>inflateInternal(inflater, R.layout.activity_app_widget_configuration, null, false, component);
  }

  @NonNull
  public static ActivityAppWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root, which must then be non-null.
    return ViewDataBinding.<ActivityAppWidgetConfigurationBinding>inflateInternal(inflater, R.layout.activity_app_widget_configuration, root, attachToRoot, component);
  }

  public static ActivityAppWidgetConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppWidgetConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the lookup by this layout id yields a binding of this type.
    return (ActivityAppWidgetConfigurationBinding)bind(component, view, R.layout.activity_app_widget_configuration);
  }
}
