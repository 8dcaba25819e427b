/*
 * Gives typed access to the reminder row's two groups, adhan and iqamah, plus the prayer-details
 * item they display. Each group has a container, a title text, a remind-before text and a switch.
 * The concrete subclass fills the final view fields through the protected constructor and
 * implements setPrayerDetails. Callers get an instance from an inflate overload or from bind on an
 * existing view, and each of these paths ends in ViewDataBinding with
 * R.layout.item_reminders_expanded.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;
import com.ixvelia.mymasjid.ui.remindersnewscreen.models.ChildListItem;

/**
 * Binding for item_reminders_expanded.
 */
public abstract class ItemRemindersExpandedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAdhanReminder;

  @NonNull
  public final LinearLayout llIqamahReminder;

  @NonNull
  public final SwitchCompat switchAdhanReminder;

  @NonNull
  public final SwitchCompat switchIqamahReminder;

  @NonNull
  public final TextView tvAdhanRemindBefore;

  @NonNull
  public final TextView tvAdhanTimeTitle;

  @NonNull
  public final TextView tvIqamahRemindBefore;

  @NonNull
  public final TextView tvIqamahTimeTitle;

  /**
   * Holds the item stored by the subclass's setPrayerDetails; it is null until then, and
   * getPrayerDetails returns it as is.
   */
  @Bindable
  protected ChildListItem mPrayerDetails;

  /**
   * Each field takes whichever view the subclass passes in this position, so the subclass's
   * argument order must match this parameter list exactly.
   */
  protected ItemRemindersExpandedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAdhanReminder, LinearLayout llIqamahReminder, SwitchCompat switchAdhanReminder,
      SwitchCompat switchIqamahReminder, TextView tvAdhanRemindBefore, TextView tvAdhanTimeTitle,
      TextView tvIqamahRemindBefore, TextView tvIqamahTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdhanReminder = llAdhanReminder;
    this.llIqamahReminder = llIqamahReminder;
    this.switchAdhanReminder = switchAdhanReminder;
    this.switchIqamahReminder = switchIqamahReminder;
    this.tvAdhanRemindBefore = tvAdhanRemindBefore;
    this.tvAdhanTimeTitle = tvAdhanTimeTitle;
    this.tvIqamahRemindBefore = tvIqamahRemindBefore;
    this.tvIqamahTimeTitle = tvIqamahTimeTitle;
  }

  public abstract void setPrayerDetails(@Nullable ChildListItem prayerDetails);

  @Nullable
  public ChildListItem getPrayerDetails() {
    return mPrayerDetails;
  }

  @NonNull
  public static ItemRemindersExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. If root is given it supplies layout parameters, and
    // attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRemindersExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRemindersExpandedBinding>inflateInternal(inflater, R.layout.item_reminders_expanded, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRemindersExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRemindersExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view gets no layout
    // parameters from a container.
    return ViewDataBinding.<ItemRemindersExpandedBinding>inflateInternal(inflater, R.layout.item_reminders_expanded, null, false, component);
  }

  public static ItemRemindersExpandedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRemindersExpandedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, which assumes the view was inflated from
    // item_reminders_expanded.
    return (ItemRemindersExpandedBinding)bind(component, view, R.layout.item_reminders_expanded);
  }
}
