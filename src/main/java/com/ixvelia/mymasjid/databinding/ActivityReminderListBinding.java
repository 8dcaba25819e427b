/*
 * Declares the data-binding class for R.layout.activity_reminder_list. It exposes the reminder
 * RecyclerView, the parent ConstraintLayout and a nested binding for the enable-reminders section.
 * Every static factory ends in ViewDataBinding's inflateInternal or bind with this layout id. Each
 * passes either the default binding component or one supplied by the caller.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelia.mymasjid.R;

public abstract class ActivityReminderListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEnableRemindersBinding layoutEnableReminders;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView rvReminders;

  /**
   * Protected, so instances come from a subclass. The component, root and local field count go to
   * ViewDataBinding unchanged.
   */
  protected ActivityReminderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEnableRemindersBinding layoutEnableReminders, ConstraintLayout parentLayout,
      RecyclerView rvReminders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEnableReminders = layoutEnableReminders;
    this.parentLayout = parentLayout;
    this.rvReminders = rvReminders;
  }

  @NonNull
  public static ActivityReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component is currently registered as default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  @NonNull
  public static ActivityReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, and the layout id tells ViewDataBinding
    // which binding to build.
    return ViewDataBinding.<ActivityReminderListBinding>inflateInternal(inflater, R.layout.activity_reminder_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  @NonNull
  public static ActivityReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attachment.
    return ViewDataBinding.<ActivityReminderListBinding>inflateInternal(inflater, R.layout.activity_reminder_list, null, false, component);
  }

  public static ActivityReminderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  public static ActivityReminderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for the given layout id, so this cast relies on
    // that id mapping to this class.
    return (ActivityReminderListBinding)bind(component, view, R.layout.activity_reminder_list);
  }
}
