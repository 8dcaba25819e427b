/*
 * Gives typed access to the layout_enable_reminders layout: a ConstraintLayout held in rootView, a
 * message text view and an enable-reminders button. The static inflate and bind overloads all
 * delegate to ViewDataBinding with this layout's resource id. Overloads without a component
 * argument supply DataBindingUtil's default one. This class declares no bindable variables, so the
 * fields serve only as references for callers to set text or click listeners on.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public abstract class LayoutEnableRemindersBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnableReminders;

  /**
   * The Impl subclass fills this field from slot 0 of its mapped views rather than looking it up
   * by an id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEnableReminders;

  /**
   * The subclass must pass the views in this order. Button, ConstraintLayout and TextView are
   * distinct types, so a misordered call fails to compile.
   */
  protected LayoutEnableRemindersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEnableReminders, ConstraintLayout rootView,
      TextView tvEnableReminders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnableReminders = btnEnableReminders;
    this.rootView = rootView;
    this.tvEnableReminders = tvEnableReminders;
  }

  /**
   * With attachToRoot true, the view is added to root. With it false, root only lends layout
   * parameters, or none if null.
   */
  @NonNull
  public static LayoutEnableRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEnableRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEnableRemindersBinding>inflateInternal(inflater, R.layout.layout_enable_reminders, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller must add the root view to a hierarchy.
   */
  @NonNull
  public static LayoutEnableRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEnableRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEnableRemindersBinding>inflateInternal(inflater, R.layout.layout_enable_reminders, null, false, component);
  }

  /**
   * The view must have been inflated from layout_enable_reminders; the cast in the overload below
   * depends on it.
   */
  public static LayoutEnableRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEnableRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEnableRemindersBinding)bind(component, view, R.layout.layout_enable_reminders);
  }
}
