/*
 * Declares the data-binding class for R.layout.activity_reminders, a screen with one card per
 * prayer. Each card holds time labels, reminder text fields and toggles for adhan and iqamah. The
 * constructor hands the component, root and field count to ViewDataBinding, then stores every
 * child view in a final field. Each static inflate and bind overload reaches ViewDataBinding with
 * R.layout.activity_reminders. They use the default component unless one is passed in.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

/**
 * Most fields group by prayer: Fajr, Zuhr, Asr, Maghrib, Isha and Jummah each have a title, two
 * toggles and two reminder text fields. That gives six titles, twelve toggles and twelve edit
 * texts. The names mix spellings such as Jumah and Jummah, so match them exactly when editing the
 * layout or code.
 */
public abstract class ActivityRemindersBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAsr;

  @NonNull
  public final CardView cvFajr;

  @NonNull
  public final CardView cvIsha;

  /**
   * A separate field from cvJummah below; the two names differ by one letter, so code that reaches
   * one card does not reach the other.
   */
  @NonNull
  public final CardView cvJumah;

  @NonNull
  public final CardView cvJummah;

  @NonNull
  public final CardView cvMaghrib;

  @NonNull
  public final CardView cvZuhr;

  /**
   * The twelve edit texts pair with the twelve toggles, one adhan and one iqamah field per prayer.
   */
  @NonNull
  public final AppCompatEditText etAsrAdhanReminder;

  @NonNull
  public final AppCompatEditText etAsrIqamahReminder;

  @NonNull
  public final AppCompatEditText etFajrAdhanReminder;

  @NonNull
  public final AppCompatEditText etFajrIqamahReminder;

  @NonNull
  public final AppCompatEditText etIshaAdhanReminder;

  @NonNull
  public final AppCompatEditText etIshaIqamahReminder;

  /**
   * Spelled Jumah, while its iqamah partner below is spelled Jummah.
   */
  @NonNull
  public final AppCompatEditText etJumahAdhanReminder;

  @NonNull
  public final AppCompatEditText etJummahIqamahReminder;

  @NonNull
  public final AppCompatEditText etMaghribAdhanReminder;

  @NonNull
  public final AppCompatEditText etMaghribIqamahReminder;

  @NonNull
  public final AppCompatEditText etZuhrAdhanReminder;

  @NonNull
  public final AppCompatEditText etZuhrIqamahReminder;

  /**
   * A Guideline only positions other views inside the ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout llAsr;

  @NonNull
  public final LinearLayout llFajr;

  @NonNull
  public final LinearLayout llIsha;

  @NonNull
  public final LinearLayout llJummah;

  @NonNull
  public final LinearLayout llMaghrib;

  /**
   * Spelled llZhr, unlike the other Zuhr fields, so references must use this exact name.
   */
  @NonNull
  public final LinearLayout llZhr;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView textView2;

  /**
   * Each ToggleButton keeps its own checked state, read with isChecked. The twelve toggles are
   * independent, so turning on adhan leaves iqamah unchanged.
   */
  @NonNull
  public final ToggleButton toggleAsrAdhan;

  @NonNull
  public final ToggleButton toggleAsrIqamah;

  @NonNull
  public final ToggleButton toggleFajrAdhan;

  @NonNull
  public final ToggleButton toggleFajrIqamah;

  @NonNull
  public final ToggleButton toggleIshaAdhan;

  @NonNull
  public final ToggleButton toggleIshaIqamah;

  @NonNull
  public final ToggleButton toggleJummahAdhan;

  @NonNull
  public final ToggleButton toggleJummahIqamah;

  @NonNull
  public final ToggleButton toggleMaghribAdhan;

  @NonNull
  public final ToggleButton toggleMaghribIqamah;

  @NonNull
  public final ToggleButton toggleZuhrAdhan;

  @NonNull
  public final ToggleButton toggleZuhrIqamah;

  /**
   * There are twelve time labels, a plain one and an iqamah one per prayer. The Jummah pair is
   * split as tvJumahTime and tvJummahIqamahTime.
   */
  @NonNull
  public final AppCompatTextView tvAsrIqamahTime;

  @NonNull
  public final AppCompatTextView tvAsrTime;

  @NonNull
  public final AppCompatTextView tvAsrTitle;

  @NonNull
  public final AppCompatTextView tvFajrIqamahTime;

  @NonNull
  public final AppCompatTextView tvFajrTime;

  @NonNull
  public final AppCompatTextView tvFajrTitle;

  @NonNull
  public final AppCompatTextView tvIshaIqamahTime;

  @NonNull
  public final AppCompatTextView tvIshaTime;

  @NonNull
  public final AppCompatTextView tvIshaTitle;

  @NonNull
  public final AppCompatTextView tvJumahTime;

  @NonNull
  public final AppCompatTextView tvJummahIqamahTime;

  @NonNull
  public final AppCompatTextView tvJummahTitle;

  @NonNull
  public final AppCompatTextView tvMaghribIqamahTime;

  @NonNull
  public final AppCompatTextView tvMaghribTime;

  @NonNull
  public final AppCompatTextView tvMaghribTitle;

  /**
   * The one text label not tied to any prayer group.
   */
  @NonNull
  public final AppCompatTextView tvNotification;

  @NonNull
  public final AppCompatTextView tvZuhrIqamahTime;

  @NonNull
  public final AppCompatTextView tvZuhrTime;

  @NonNull
  public final AppCompatTextView tvZuhrTitle;

  /**
   * Parameters follow the field order exactly. Many share a type, so a subclass that passes views
   * out of order would still compile but put the wrong view in a field, for example an iqamah
   * toggle under an adhan name.
   */
  protected ActivityRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvAsr, CardView cvFajr, CardView cvIsha, CardView cvJumah, CardView cvJummah,
      CardView cvMaghrib, CardView cvZuhr, AppCompatEditText etAsrAdhanReminder,
      AppCompatEditText etAsrIqamahReminder, AppCompatEditText etFajrAdhanReminder,
      AppCompatEditText etFajrIqamahReminder, AppCompatEditText etIshaAdhanReminder,
      AppCompatEditText etIshaIqamahReminder, AppCompatEditText etJumahAdhanReminder,
      AppCompatEditText etJummahIqamahReminder, AppCompatEditText etMaghribAdhanReminder,
      AppCompatEditText etMaghribIqamahReminder, AppCompatEditText etZuhrAdhanReminder,
      AppCompatEditText etZuhrIqamahReminder, Guideline guideline2, LinearLayout llAsr,
      LinearLayout llFajr, LinearLayout llIsha, LinearLayout llJummah, LinearLayout llMaghrib,
      LinearLayout llZhr, ConstraintLayout parentLayout, TextView textView2,
      ToggleButton toggleAsrAdhan, ToggleButton toggleAsrIqamah, ToggleButton toggleFajrAdhan,
      ToggleButton toggleFajrIqamah, ToggleButton toggleIshaAdhan, ToggleButton toggleIshaIqamah,
      ToggleButton toggleJummahAdhan, ToggleButton toggleJummahIqamah,
      ToggleButton toggleMaghribAdhan, ToggleButton toggleMaghribIqamah,
      ToggleButton toggleZuhrAdhan, ToggleButton toggleZuhrIqamah,
      AppCompatTextView tvAsrIqamahTime, AppCompatTextView tvAsrTime, AppCompatTextView tvAsrTitle,
      AppCompatTextView tvFajrIqamahTime, AppCompatTextView tvFajrTime,
      AppCompatTextView tvFajrTitle, AppCompatTextView tvIshaIqamahTime,
      AppCompatTextView tvIshaTime, AppCompatTextView tvIshaTitle,
      AppCompatTextView tvJumahTime, AppCompatTextView tvJummahIqamahTime,
      AppCompatTextView tvJummahTitle, AppCompatTextView tvMaghribIqamahTime,
      AppCompatTextView tvMaghribTime, AppCompatTextView tvMaghribTitle,
      AppCompatTextView tvNotification, AppCompatTextView tvZuhrIqamahTime,
      AppCompatTextView tvZuhrTime, AppCompatTextView tvZuhrTitle) {
    // Java requires this call first, so the three values reach ViewDataBinding before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAsr = cvAsr;
    this.cvFajr = cvFajr;
    this.cvIsha = cvIsha;
    this.cvJumah = cvJumah;
    this.cvJummah = cvJummah;
    this.cvMaghrib = cvMaghrib;
    this.cvZuhr = cvZuhr;
    this.etAsrAdhanReminder = etAsrAdhanReminder;
    this.etAsrIqamahReminder = etAsrIqamahReminder;
    this.etFajrAdhanReminder = etFajrAdhanReminder;
    this.etFajrIqamahReminder = etFajrIqamahReminder;
    this.etIshaAdhanReminder = etIshaAdhanReminder;
    this.etIshaIqamahReminder = etIshaIqamahReminder;
    this.etJumahAdhanReminder = etJumahAdhanReminder;
    this.etJummahIqamahReminder = etJummahIqamahReminder;
    this.etMaghribAdhanReminder = etMaghribAdhanReminder;
    this.etMaghribIqamahReminder = etMaghribIqamahReminder;
    this.etZuhrAdhanReminder = etZuhrAdhanReminder;
    this.etZuhrIqamahReminder = etZuhrIqamahReminder;
    this.guideline2 = guideline2;
    this.llAsr = llAsr;
    this.llFajr = llFajr;
    this.llIsha = llIsha;
    this.llJummah = llJummah;
    this.llMaghrib = llMaghrib;
    this.llZhr = llZhr;
    this.parentLayout = parentLayout;
    this.textView2 = textView2;
    this.toggleAsrAdhan = toggleAsrAdhan;
    this.toggleAsrIqamah = toggleAsrIqamah;
    this.toggleFajrAdhan = toggleFajrAdhan;
    this.toggleFajrIqamah = toggleFajrIqamah;
    this.toggleIshaAdhan = toggleIshaAdhan;
    this.toggleIshaIqamah = toggleIshaIqamah;
    this.toggleJummahAdhan = toggleJummahAdhan;
    this.toggleJummahIqamah = toggleJummahIqamah;
    this.toggleMaghribAdhan = toggleMaghribAdhan;
    this.toggleMaghribIqamah = toggleMaghribIqamah;
    this.toggleZuhrAdhan = toggleZuhrAdhan;
    this.toggleZuhrIqamah = toggleZuhrIqamah;
    this.tvAsrIqamahTime = tvAsrIqamahTime;
    this.tvAsrTime = tvAsrTime;
    this.tvAsrTitle = tvAsrTitle;
    this.tvFajrIqamahTime = tvFajrIqamahTime;
    this.tvFajrTime = tvFajrTime;
    this.tvFajrTitle = tvFajrTitle;
    this.tvIshaIqamahTime = tvIshaIqamahTime;
    this.tvIshaTime = tvIshaTime;
    this.tvIshaTitle = tvIshaTitle;
    this.tvJumahTime = tvJumahTime;
    this.tvJummahIqamahTime = tvJummahIqamahTime;
    this.tvJummahTitle = tvJummahTitle;
    this.tvMaghribIqamahTime = tvMaghribIqamahTime;
    this.tvMaghribTime = tvMaghribTime;
    this.tvMaghribTitle = tvMaghribTitle;
    this.tvNotification = tvNotification;
    this.tvZuhrIqamahTime = tvZuhrIqamahTime;
    this.tvZuhrTime = tvZuhrTime;
    this.tvZuhrTitle = tvZuhrTitle;
  }

  @NonNull
  public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component is currently registered as default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  @NonNull
  public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, and the layout id tells ViewDataBinding
    // which binding to build.
    return ViewDataBinding.<ActivityRemindersBinding>inflateInternal(inflater, R.layout.activity_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  @NonNull
  public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attachment.
    return ViewDataBinding.<ActivityRemindersBinding>inflateInternal(inflater, R.layout.activity_reminders, null, false, component);
  }

  public static ActivityRemindersBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  public static ActivityRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for the given layout id, so this cast relies on
    // that id mapping to this class.
    return (ActivityRemindersBinding)bind(component, view, R.layout.activity_reminders);
  }
}
