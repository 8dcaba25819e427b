/*
 * Inflates or wraps the all_prayer_appwidget_vertical layout and exposes its views as typed, final
 * fields through the ViewBinding interface. Both inflate overloads end in bind, which looks up
 * each required child by id in a fixed order and only builds an instance once every lookup has
 * succeeded. If any view is absent, bind stops at the first one missing and throws a
 * NullPointerException naming that view's resource, so a returned binding never holds a null
 * field. The root itself must be a LinearLayout, because bind casts it both for getRoot and for
 * the llRoot field.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class AllPrayerAppwidgetVerticalBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot; it is the same object that llRoot refers to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibLeftArrow;

  @NonNull
  public final ImageButton ibRightArrow;

  @NonNull
  public final LinearLayout llAdhanTime;

  @NonNull
  public final LinearLayout llIqamahTime;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final LinearLayout llNoMasjidSelected;

  /**
   * Not found by lookup: bind fills it by casting the root view itself, so it and getRoot return
   * one object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShurouq;

  @NonNull
  public final LinearLayout llWidgetContent;

  @NonNull
  public final LinearLayout sectionDivider;

  @NonNull
  public final TextView tvAsrIqamahTime;

  @NonNull
  public final TextView tvAsrTime;

  @NonNull
  public final TextView tvFajrIqamahTime;

  @NonNull
  public final TextView tvFajrTime;

  @NonNull
  public final TextView tvIshaIqamahTime;

  @NonNull
  public final TextView tvIshaTime;

  @NonNull
  public final TextView tvJumahIqamahTime;

  @NonNull
  public final TextView tvJumahTime;

  @NonNull
  public final TextView tvLabelAdhan;

  @NonNull
  public final TextView tvLabelAsr;

  @NonNull
  public final TextView tvLabelFajr;

  @NonNull
  public final TextView tvLabelIqamah;

  @NonNull
  public final TextView tvLabelIsha;

  @NonNull
  public final TextView tvLabelJumah;

  @NonNull
  public final TextView tvLabelMaghrib;

  @NonNull
  public final TextView tvLabelShurouq;

  @NonNull
  public final TextView tvLabelZuhr;

  @NonNull
  public final TextView tvMaghribIqamahTime;

  @NonNull
  public final TextView tvMaghribTime;

  @NonNull
  public final TextView tvMasjidName;

  @NonNull
  public final TextView tvNoMasjidSelected;

  @NonNull
  public final TextView tvShurouqTime;

  @NonNull
  public final TextView tvZuhrIqamahTime;

  @NonNull
  public final TextView tvZuhrTime;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every
   * argument has already passed its null check.
   */
  private AllPrayerAppwidgetVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibLeftArrow, @NonNull ImageButton ibRightArrow,
      @NonNull LinearLayout llAdhanTime, @NonNull LinearLayout llIqamahTime,
      @NonNull LinearLayout llLabels, @NonNull LinearLayout llNoMasjidSelected,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llShurouq,
      @NonNull LinearLayout llWidgetContent, @NonNull LinearLayout sectionDivider,
      @NonNull TextView tvAsrIqamahTime, @NonNull TextView tvAsrTime,
      @NonNull TextView tvFajrIqamahTime, @NonNull TextView tvFajrTime,
      @NonNull TextView tvIshaIqamahTime, @NonNull TextView tvIshaTime,
      @NonNull TextView tvJumahIqamahTime, @NonNull TextView tvJumahTime,
      @NonNull TextView tvLabelAdhan, @NonNull TextView tvLabelAsr, @NonNull TextView tvLabelFajr,
      @NonNull TextView tvLabelIqamah, @NonNull TextView tvLabelIsha, @NonNull TextView tvLabelJumah,
      @NonNull TextView tvLabelMaghrib, @NonNull TextView tvLabelShurouq,
      @NonNull TextView tvLabelZuhr, @NonNull TextView tvMaghribIqamahTime,
      @NonNull TextView tvMaghribTime, @NonNull TextView tvMasjidName,
      @NonNull TextView tvNoMasjidSelected, @NonNull TextView tvShurouqTime,
      @NonNull TextView tvZuhrIqamahTime, @NonNull TextView tvZuhrTime) {
    this.rootView = rootView;
    this.ibLeftArrow = ibLeftArrow;
    this.ibRightArrow = ibRightArrow;
    this.llAdhanTime = llAdhanTime;
    this.llIqamahTime = llIqamahTime;
    this.llLabels = llLabels;
    this.llNoMasjidSelected = llNoMasjidSelected;
    this.llRoot = llRoot;
    this.llShurouq = llShurouq;
    this.llWidgetContent = llWidgetContent;
    this.sectionDivider = sectionDivider;
    this.tvAsrIqamahTime = tvAsrIqamahTime;
    this.tvAsrTime = tvAsrTime;
    this.tvFajrIqamahTime = tvFajrIqamahTime;
    this.tvFajrTime = tvFajrTime;
    this.tvIshaIqamahTime = tvIshaIqamahTime;
    this.tvIshaTime = tvIshaTime;
    this.tvJumahIqamahTime = tvJumahIqamahTime;
    this.tvJumahTime = tvJumahTime;
    this.tvLabelAdhan = tvLabelAdhan;
    this.tvLabelAsr = tvLabelAsr;
    this.tvLabelFajr = tvLabelFajr;
    this.tvLabelIqamah = tvLabelIqamah;
    this.tvLabelIsha = tvLabelIsha;
    this.tvLabelJumah = tvLabelJumah;
    this.tvLabelMaghrib = tvLabelMaghrib;
    this.tvLabelShurouq = tvLabelShurouq;
    this.tvLabelZuhr = tvLabelZuhr;
    this.tvMaghribIqamahTime = tvMaghribIqamahTime;
    this.tvMaghribTime = tvMaghribTime;
    this.tvMasjidName = tvMasjidName;
    this.tvNoMasjidSelected = tvNoMasjidSelected;
    this.tvShurouqTime = tvShurouqTime;
    this.tvZuhrIqamahTime = tvZuhrIqamahTime;
    this.tvZuhrTime = tvZuhrTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllPrayerAppwidgetVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllPrayerAppwidgetVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the inflated root itself,
    // not the parent, and bind receives the right view; parent still supplies layout params when
    // it is non-null.
    View root = inflater.inflate(R.layout.all_prayer_appwidget_vertical, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllPrayerAppwidgetVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path; only a complete set of views reaches the return inside it.
    missingId: {
      // Lookups go through ViewBindings.findChildViewById, which searches the children of rootView
      // and not rootView itself, returning null when the id is absent.
      id = R.id.ib_left_arrow;
      ImageButton ibLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ibLeftArrow == null) {
        break missingId;
      }

      id = R.id.ib_right_arrow;
      ImageButton ibRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ibRightArrow == null) {
        break missingId;
      }

      // The containers come next; each is checked at once, so a later lookup never runs once an
      // earlier one has failed.
      id = R.id.ll_adhan_time;
      LinearLayout llAdhanTime = ViewBindings.findChildViewById(rootView, id);
      if (llAdhanTime == null) {
        break missingId;
      }

      id = R.id.ll_iqamah_time;
      LinearLayout llIqamahTime = ViewBindings.findChildViewById(rootView, id);
      if (llIqamahTime == null) {
        break missingId;
      }

      id = R.id.ll_labels;
      LinearLayout llLabels = ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.ll_no_masjid_selected;
      LinearLayout llNoMasjidSelected = ViewBindings.findChildViewById(rootView, id);
      if (llNoMasjidSelected == null) {
        break missingId;
      }

      // Read by casting instead of by lookup, because findChildViewById does not search the root;
      // a root that is not a LinearLayout fails here with a ClassCastException instead of the
      // missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Lookups resume after the cast in the same alphabetical order as the fields, which decides
      // which missing view is reported when several are absent.
      id = R.id.ll_shurouq;
      LinearLayout llShurouq = ViewBindings.findChildViewById(rootView, id);
      if (llShurouq == null) {
        break missingId;
      }

      id = R.id.ll_widget_content;
      LinearLayout llWidgetContent = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetContent == null) {
        break missingId;
      }

      id = R.id.section_divider;
      LinearLayout sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      // The prayer time text views are looked up in pairs, the iqamah view before the plain time
      // view for each prayer, following alphabetical field order.
      id = R.id.tv_asr_iqamah_time;
      TextView tvAsrIqamahTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrIqamahTime == null) {
        break missingId;
      }

      id = R.id.tv_asr_time;
      TextView tvAsrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrTime == null) {
        break missingId;
      }

      id = R.id.tv_fajr_iqamah_time;
      TextView tvFajrIqamahTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFajrIqamahTime == null) {
        break missingId;
      }

      id = R.id.tv_fajr_time;
      TextView tvFajrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFajrTime == null) {
        break missingId;
      }

      id = R.id.tv_isha_iqamah_time;
      TextView tvIshaIqamahTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIshaIqamahTime == null) {
        break missingId;
      }

      id = R.id.tv_isha_time;
      TextView tvIshaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIshaTime == null) {
        break missingId;
      }

      id = R.id.tv_jumah_iqamah_time;
      TextView tvJumahIqamahTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJumahIqamahTime == null) {
        break missingId;
      }

      id = R.id.tv_jumah_time;
      TextView tvJumahTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJumahTime == null) {
        break missingId;
      }

      // The label text views follow; each is required like any other view, so a layout variant
      // without one makes bind fail.
      id = R.id.tv_label_adhan;
      TextView tvLabelAdhan = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAdhan == null) {
        break missingId;
      }

      id = R.id.tv_label_asr;
      TextView tvLabelAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAsr == null) {
        break missingId;
      }

      id = R.id.tv_label_fajr;
      TextView tvLabelFajr = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFajr == null) {
        break missingId;
      }

      id = R.id.tv_label_iqamah;
      TextView tvLabelIqamah = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelIqamah == null) {
        break missingId;
      }

      id = R.id.tv_label_isha;
      TextView tvLabelIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelIsha == null) {
        break missingId;
      }

      id = R.id.tv_label_jumah;
      TextView tvLabelJumah = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelJumah == null) {
        break missingId;
      }

      id = R.id.tv_label_maghrib;
      TextView tvLabelMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMaghrib == null) {
        break missingId;
      }

      id = R.id.tv_label_shurouq;
      TextView tvLabelShurouq = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelShurouq == null) {
        break missingId;
      }

      id = R.id.tv_label_zuhr;
      TextView tvLabelZuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelZuhr == null) {
        break missingId;
      }

      id = R.id.tv_maghrib_iqamah_time;
      TextView tvMaghribIqamahTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaghribIqamahTime == null) {
        break missingId;
      }

      id = R.id.tv_maghrib_time;
      TextView tvMaghribTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaghribTime == null) {
        break missingId;
      }

      // The remaining text views finish the sequence; a missing one here is reported only if every
      // earlier lookup succeeded.
      id = R.id.tv_masjid_name;
      TextView tvMasjidName = ViewBindings.findChildViewById(rootView, id);
      if (tvMasjidName == null) {
        break missingId;
      }

      id = R.id.tv_no_masjid_selected;
      TextView tvNoMasjidSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMasjidSelected == null) {
        break missingId;
      }

      id = R.id.tv_shurouq_time;
      TextView tvShurouqTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShurouqTime == null) {
        break missingId;
      }

      id = R.id.tv_zuhr_iqamah_time;
      TextView tvZuhrIqamahTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZuhrIqamahTime == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means that all 34 looked-up views and the cast root
      // are present.
      id = R.id.tv_zuhr_time;
      TextView tvZuhrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZuhrTime == null) {
        break missingId;
      }

      // The root is cast again for the private rootView; it is the same object already stored as
      // llRoot.
      return new AllPrayerAppwidgetVerticalBinding((LinearLayout) rootView, ibLeftArrow,
          ibRightArrow, llAdhanTime, llIqamahTime, llLabels, llNoMasjidSelected, llRoot,
          llShurouq, llWidgetContent, sectionDivider, tvAsrIqamahTime, tvAsrTime, tvFajrIqamahTime,
          tvFajrTime, tvIshaIqamahTime, tvIshaTime, tvJumahIqamahTime, tvJumahTime, tvLabelAdhan,
          tvLabelAsr, tvLabelFajr, tvLabelIqamah, tvLabelIsha, tvLabelJumah, tvLabelMaghrib,
          tvLabelShurouq, tvLabelZuhr, tvMaghribIqamahTime, tvMaghribTime, tvMasjidName,
          tvNoMasjidSelected, tvShurouqTime, tvZuhrIqamahTime, tvZuhrTime);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName gives
    // the full name, so a missing tv_fajr_time is reported in the form package:id/tv_fajr_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
