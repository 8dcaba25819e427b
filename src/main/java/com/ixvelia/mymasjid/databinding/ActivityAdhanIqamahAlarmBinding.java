/*
 * Holds typed references to four views of the activity_adhan_iqamah_alarm layout: a swipe button,
 * a plain button and two text views. Callers reach them as fields instead of searching the tree.
 * The inflate overloads hand the layout id to ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. Each overload without a component argument fills
 * in DataBindingUtil.getDefaultComponent() and delegates to the deprecated form that takes one.
 * The constructor is protected, so instances come from these factories, with a subclass supplying
 * the views.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ebanx.swipebtn.SwipeButton;
import com.ixvelia.mymasjid.R;

public abstract class ActivityAdhanIqamahAlarmBinding extends ViewDataBinding {
  @NonNull
  public final SwipeButton btnDismiss;

  @NonNull
  public final Button btnDismissTv;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final AppCompatTextView tvSalahDesc;

  /**
   * Stores each view exactly as passed. _localFieldCount goes to ViewDataBinding, which uses it to
   * size its tracking of observed fields.
   */
  protected ActivityAdhanIqamahAlarmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeButton btnDismiss, Button btnDismissTv, TextView tvDuration,
      AppCompatTextView tvSalahDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismiss = btnDismiss;
    this.btnDismissTv = btnDismissTv;
    this.tvDuration = tvDuration;
    this.tvSalahDesc = tvSalahDesc;
  }

  @NonNull
  public static ActivityAdhanIqamahAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdhanIqamahAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached, so the caller must
    // add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityAdhanIqamahAlarmBinding>inflateInternal(inflater, R.layout.activity_adhan_iqamah_alarm, null, false, component);
  }

  @NonNull
  public static ActivityAdhanIqamahAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdhanIqamahAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root still supplies layout params but the
    // tree is not added to it.
    return ViewDataBinding.<ActivityAdhanIqamahAlarmBinding>inflateInternal(inflater, R.layout.activity_adhan_iqamah_alarm, root, attachToRoot, component);
  }

  public static ActivityAdhanIqamahAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdhanIqamahAlarmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds if the binding found for this layout id is of this type.
    return (ActivityAdhanIqamahAlarmBinding)bind(component, view, R.layout.activity_adhan_iqamah_alarm);
  }
}
