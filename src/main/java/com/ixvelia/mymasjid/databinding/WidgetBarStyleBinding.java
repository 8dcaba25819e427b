/*
 * Gives typed, non-null access to the views of the widget_bar_style layout, so callers set text
 * and visibility without looking up IDs themselves. Both inflate overloads build the view tree
 * from that layout and hand its root to bind. bind looks up every child it needs by ID, then
 * either builds a binding that holds all of them or throws, naming the first ID it could not find.
 * The root must be a LinearLayout, because bind casts it. Fields are final and set once, and
 * getRoot returns the same view that was passed to bind.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class WidgetBarStyleBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it, and llRoot refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the five prayers (Fajr, Zuhr, Asr, Maghrib, Isha) has a container plus label, time and
   * iqamah-time TextViews; the fields follow that pattern for every prayer.
   */
  @NonNull
  public final LinearLayout llAsrContainer;

  @NonNull
  public final LinearLayout llFajrContainer;

  @NonNull
  public final LinearLayout llIshaContainer;

  @NonNull
  public final LinearLayout llMaghribContainer;

  /**
   * Not looked up by ID: bind casts the root to produce it, so it is identical to rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llWidgetContent;

  @NonNull
  public final LinearLayout llZuhrContainer;

  @NonNull
  public final TextView tvAsrIqamahTime;

  @NonNull
  public final TextView tvAsrLabel;

  @NonNull
  public final TextView tvAsrTime;

  @NonNull
  public final TextView tvFajrIqamahTime;

  @NonNull
  public final TextView tvFajrLabel;

  @NonNull
  public final TextView tvFajrTime;

  @NonNull
  public final TextView tvIshaIqamahTime;

  @NonNull
  public final TextView tvIshaLabel;

  @NonNull
  public final TextView tvIshaTime;

  @NonNull
  public final TextView tvMaghribIqamahTime;

  @NonNull
  public final TextView tvMaghribLabel;

  @NonNull
  public final TextView tvMaghribTime;

  @NonNull
  public final TextView tvMasjidName;

  @NonNull
  public final TextView tvNoMasjidSelected;

  @NonNull
  public final TextView tvZuhrIqamahTime;

  @NonNull
  public final TextView tvZuhrLabel;

  @NonNull
  public final TextView tvZuhrTime;

  /**
   * Private, so only bind creates instances, and it passes a view for every argument; a binding
   * never exists with a missing field.
   */
  private WidgetBarStyleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAsrContainer, @NonNull LinearLayout llFajrContainer,
      @NonNull LinearLayout llIshaContainer, @NonNull LinearLayout llMaghribContainer,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llWidgetContent,
      @NonNull LinearLayout llZuhrContainer, @NonNull TextView tvAsrIqamahTime,
      @NonNull TextView tvAsrLabel, @NonNull TextView tvAsrTime, @NonNull TextView tvFajrIqamahTime,
      @NonNull TextView tvFajrLabel, @NonNull TextView tvFajrTime,
      @NonNull TextView tvIshaIqamahTime, @NonNull TextView tvIshaLabel,
      @NonNull TextView tvIshaTime, @NonNull TextView tvMaghribIqamahTime,
      @NonNull TextView tvMaghribLabel, @NonNull TextView tvMaghribTime,
      @NonNull TextView tvMasjidName, @NonNull TextView tvNoMasjidSelected,
      @NonNull TextView tvZuhrIqamahTime, @NonNull TextView tvZuhrLabel,
      @NonNull TextView tvZuhrTime) {
    this.rootView = rootView;
    this.llAsrContainer = llAsrContainer;
    this.llFajrContainer = llFajrContainer;
    this.llIshaContainer = llIshaContainer;
    this.llMaghribContainer = llMaghribContainer;
    this.llRoot = llRoot;
    this.llWidgetContent = llWidgetContent;
    this.llZuhrContainer = llZuhrContainer;
    this.tvAsrIqamahTime = tvAsrIqamahTime;
    this.tvAsrLabel = tvAsrLabel;
    this.tvAsrTime = tvAsrTime;
    this.tvFajrIqamahTime = tvFajrIqamahTime;
    this.tvFajrLabel = tvFajrLabel;
    this.tvFajrTime = tvFajrTime;
    this.tvIshaIqamahTime = tvIshaIqamahTime;
    this.tvIshaLabel = tvIshaLabel;
    this.tvIshaTime = tvIshaTime;
    this.tvMaghribIqamahTime = tvMaghribIqamahTime;
    this.tvMaghribLabel = tvMaghribLabel;
    this.tvMaghribTime = tvMaghribTime;
    this.tvMasjidName = tvMasjidName;
    this.tvNoMasjidSelected = tvNoMasjidSelected;
    this.tvZuhrIqamahTime = tvZuhrIqamahTime;
    this.tvZuhrLabel = tvZuhrLabel;
    this.tvZuhrTime = tvZuhrTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from, so layout_
   * attributes on the layout's root element are not applied.
   */
  @NonNull
  public static WidgetBarStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBarStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. When attaching, LayoutInflater would return the
    // parent rather than the inflated view, and bind needs the inflated root. Passing parent still
    // lets the root get layout params suited to that container.
    View root = inflater.inflate(R.layout.widget_bar_style, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the view is added
      // as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBarStyleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // A labeled block: any break skips the return and falls through to the throw. At that point id
    // still holds the ID tried last, which is the one that failed. For example, if
    // ll_isha_container is absent, asr and fajr succeed, id is set to R.id.ll_isha_container, the
    // lookup returns null and the break leaves id there.
    missingId: {
      id = R.id.ll_asr_container;
      // The lookup searches beneath rootView. A null result means the layout has no view with this
      // ID.
      LinearLayout llAsrContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAsrContainer == null) {
        break missingId;
      }

      id = R.id.ll_fajr_container;
      LinearLayout llFajrContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFajrContainer == null) {
        break missingId;
      }

      id = R.id.ll_isha_container;
      LinearLayout llIshaContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIshaContainer == null) {
        break missingId;
      }

      id = R.id.ll_maghrib_container;
      LinearLayout llMaghribContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMaghribContainer == null) {
        break missingId;
      }

      // No lookup and no null check here; the result is the root itself. A root that is not a
      // LinearLayout fails here with ClassCastException rather than the missing-view exception.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_widget_content;
      LinearLayout llWidgetContent = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetContent == null) {
        break missingId;
      }

      id = R.id.ll_zuhr_container;
      LinearLayout llZuhrContainer = ViewBindings.findChildViewById(rootView, id);
      if (llZuhrContainer == null) {
        break missingId;
      }

      id = R.id.tv_asr_iqamah_time;
      TextView tvAsrIqamahTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrIqamahTime == null) {
        break missingId;
      }

      id = R.id.tv_asr_label;
      TextView tvAsrLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrLabel == null) {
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

      id = R.id.tv_fajr_label;
      TextView tvFajrLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFajrLabel == null) {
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

      id = R.id.tv_isha_label;
      TextView tvIshaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIshaLabel == null) {
        break missingId;
      }

      id = R.id.tv_isha_time;
      TextView tvIshaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIshaTime == null) {
        break missingId;
      }

      id = R.id.tv_maghrib_iqamah_time;
      TextView tvMaghribIqamahTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaghribIqamahTime == null) {
        break missingId;
      }

      id = R.id.tv_maghrib_label;
      TextView tvMaghribLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaghribLabel == null) {
        break missingId;
      }

      id = R.id.tv_maghrib_time;
      TextView tvMaghribTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaghribTime == null) {
        break missingId;
      }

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

      id = R.id.tv_zuhr_iqamah_time;
      TextView tvZuhrIqamahTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZuhrIqamahTime == null) {
        break missingId;
      }

      id = R.id.tv_zuhr_label;
      TextView tvZuhrLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvZuhrLabel == null) {
        break missingId;
      }

      id = R.id.tv_zuhr_time;
      TextView tvZuhrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZuhrTime == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llRoot, so the two fields alias one
      // view.
      return new WidgetBarStyleBinding((LinearLayout) rootView, llAsrContainer, llFajrContainer,
          llIshaContainer, llMaghribContainer, llRoot, llWidgetContent, llZuhrContainer,
          tvAsrIqamahTime, tvAsrLabel, tvAsrTime, tvFajrIqamahTime, tvFajrLabel, tvFajrTime,
          tvIshaIqamahTime, tvIshaLabel, tvIshaTime, tvMaghribIqamahTime, tvMaghribLabel,
          tvMaghribTime, tvMasjidName, tvNoMasjidSelected, tvZuhrIqamahTime, tvZuhrLabel,
          tvZuhrTime);
    }
    // Turns the numeric ID into its resource name, so the message reads as a layout entry rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
