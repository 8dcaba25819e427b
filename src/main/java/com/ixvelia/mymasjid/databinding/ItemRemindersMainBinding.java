/*
 * Holds typed references to the views of the reminders list item and a bindable ParentListItem. It
 * also provides static factories that either inflate item_reminders_main or wrap a view that is
 * already inflated. Every factory ends in the ViewDataBinding base class, which returns the
 * concrete subclass for the layout. Callers then pass a model to setPrayerModel, whose
 * implementation marks the binding dirty and schedules a rebind that writes the model into the
 * text views.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;
import com.ixvelia.mymasjid.ui.remindersnewscreen.models.ParentListItem;

public abstract class ItemRemindersMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewExpansion;

  @NonNull
  public final AppCompatImageView ivAdhanAlarmOff;

  @NonNull
  public final AppCompatImageView ivIqamahAlarmOff;

  @NonNull
  public final LinearLayout llAdhanInfoContainer;

  @NonNull
  public final LinearLayout llIqamahInfoContainer;

  @NonNull
  public final AppCompatTextView tvAdhanTitle;

  @NonNull
  public final AppCompatTextView tvIqamahTitle;

  @NonNull
  public final TextView tvPrayerTitle;

  @NonNull
  public final AppCompatTextView tvUserAdhanReminder;

  @NonNull
  public final AppCompatTextView tvUserIqamahReminder;

  /**
   * Backing field for the bindable model, returned unchanged by getPrayerModel. It may be null;
   * the subclass then clears the prayer name text and shows both reminder texts as 0 min.
   */
  @Bindable
  protected ParentListItem mPrayerModel;

  /**
   * The view arguments arrive already resolved from the inflated hierarchy. The local field count
   * tells the base class how many observable fields to track, and the subclass passes 0.
   */
  protected ItemRemindersMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewExpansion, AppCompatImageView ivAdhanAlarmOff,
      AppCompatImageView ivIqamahAlarmOff, LinearLayout llAdhanInfoContainer,
      LinearLayout llIqamahInfoContainer, AppCompatTextView tvAdhanTitle,
      AppCompatTextView tvIqamahTitle, TextView tvPrayerTitle,
      AppCompatTextView tvUserAdhanReminder, AppCompatTextView tvUserIqamahReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewExpansion = imageViewExpansion;
    this.ivAdhanAlarmOff = ivAdhanAlarmOff;
    this.ivIqamahAlarmOff = ivIqamahAlarmOff;
    this.llAdhanInfoContainer = llAdhanInfoContainer;
    this.llIqamahInfoContainer = llIqamahInfoContainer;
    this.tvAdhanTitle = tvAdhanTitle;
    this.tvIqamahTitle = tvIqamahTitle;
    this.tvPrayerTitle = tvPrayerTitle;
    this.tvUserAdhanReminder = tvUserAdhanReminder;
    this.tvUserIqamahReminder = tvUserIqamahReminder;
  }

  /**
   * Left abstract so the concrete binding can both store the model and flag the views for
   * rebinding.
   */
  public abstract void setPrayerModel(@Nullable ParentListItem prayerModel);

  @Nullable
  public ParentListItem getPrayerModel() {
    return mPrayerModel;
  }

  @NonNull
  public static ItemRemindersMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRemindersMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_reminders_main under root, attaches it only when attachToRoot
    // is true, and returns the binding registered for that layout.
    return ViewDataBinding.<ItemRemindersMainBinding>inflateInternal(inflater, R.layout.item_reminders_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRemindersMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRemindersMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated view comes back unattached, and the layout params of its XML
    // root are not resolved against any container.
    return ViewDataBinding.<ItemRemindersMainBinding>inflateInternal(inflater, R.layout.item_reminders_main, null, false, component);
  }

  public static ItemRemindersMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRemindersMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_reminders_main instead of inflating a new one; the
    // cast narrows the base result to this type.
    return (ItemRemindersMainBinding)bind(component, view, R.layout.item_reminders_main);
  }
}
