/*
 * Holds typed, final references to ten views of the activity_wake_up layout on top of the data
 * binding base class. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and bind ends in the base bind call, so the data binding library builds the instance
 * and fills these fields through the protected constructor. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so both paths produce the same kind of
 * binding.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ebanx.swipebtn.SwipeButton;
import com.ixvelia.mymasjid.R;

public abstract class ActivityWakeUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final SwipeButton btnDismiss;

  @NonNull
  public final Button btnDismissTv;

  @NonNull
  public final AppCompatImageView ivBell;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMasjidName;

  @NonNull
  public final AppCompatTextView tvTimeToAdhan;

  @NonNull
  public final AppCompatTextView tvTimeToIqamah;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvWakeupMsg;

  /**
   * Each view argument is stored as given; the binding component, root view and local field count
   * go unchanged to the base class before any field is set.
   */
  protected ActivityWakeUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, SwipeButton btnDismiss, Button btnDismissTv,
      AppCompatImageView ivBell, ConstraintLayout rootView, AppCompatTextView tvMasjidName,
      AppCompatTextView tvTimeToAdhan, AppCompatTextView tvTimeToIqamah,
      AppCompatTextView tvTimer, AppCompatTextView tvWakeupMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.btnDismiss = btnDismiss;
    this.btnDismissTv = btnDismissTv;
    this.ivBell = ivBell;
    this.rootView = rootView;
    this.tvMasjidName = tvMasjidName;
    this.tvTimeToAdhan = tvTimeToAdhan;
    this.tvTimeToIqamah = tvTimeToIqamah;
    this.tvTimer = tvTimer;
    this.tvWakeupMsg = tvWakeupMsg;
  }

  /**
   * With a non-null root and attachToRoot false, LayoutInflater takes layout params from root
   * without adding the view; with attachToRoot true the inflated tree is added to root.
   */
  @NonNull
  public static ActivityWakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWakeUpBinding>inflateInternal(inflater, R.layout.activity_wake_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the returned root has no layout params from a container until it
    // is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what keeps the inflated root detached.
    return ViewDataBinding.<ActivityWakeUpBinding>inflateInternal(inflater, R.layout.activity_wake_up, null, false, component);
  }

  @NonNull
  public static ActivityWakeUpBinding bind(@NonNull View view) {
    // Takes a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWakeUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the cast narrows it; the view is
    // expected to be the root of an activity_wake_up inflation for the layout id to match.
    return (ActivityWakeUpBinding)bind(component, view, R.layout.activity_wake_up);
  }
}
