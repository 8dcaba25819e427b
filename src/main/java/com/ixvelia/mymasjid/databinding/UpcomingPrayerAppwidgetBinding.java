/*
 * Binds the upcoming-prayer widget layout: a LinearLayout root holding a widget content container,
 * a prayer-details container, and text views for the prayer label, time, adhan label and a
 * no-masjid-selected message. inflate always inflates detached, adds the view to the parent only
 * if requested, then calls bind. bind resolves six children by id, keeps the root itself as
 * llRoot, and throws naming the first id that is missing.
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

public final class UpcomingPrayerAppwidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrayerDetails;

  /**
   * This is the root view itself, the same object returned by getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llWidgetContent;

  @NonNull
  public final TextView tvNoMasjidSelected;

  @NonNull
  public final TextView tvPrayerAdhanLabel;

  @NonNull
  public final TextView tvPrayerLabel;

  @NonNull
  public final TextView tvPrayerTime;

  private UpcomingPrayerAppwidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrayerDetails, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llWidgetContent, @NonNull TextView tvNoMasjidSelected,
      @NonNull TextView tvPrayerAdhanLabel, @NonNull TextView tvPrayerLabel,
      @NonNull TextView tvPrayerTime) {
    this.rootView = rootView;
    this.llPrayerDetails = llPrayerDetails;
    this.llRoot = llRoot;
    this.llWidgetContent = llWidgetContent;
    this.tvNoMasjidSelected = tvNoMasjidSelected;
    this.tvPrayerAdhanLabel = tvPrayerAdhanLabel;
    this.tvPrayerLabel = tvPrayerLabel;
    this.tvPrayerTime = tvPrayerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingPrayerAppwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingPrayerAppwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation gives bind the layout root itself; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.upcoming_prayer_appwidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingPrayerAppwidgetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // id is updated before each lookup so that a break leaves it naming the first absent view. For
    // example, if ll_widget_content and tv_prayer_time are both missing, the message names
    // ll_widget_content because it is checked earlier.
    missingId: {
      id = R.id.ll_prayer_details;
      LinearLayout llPrayerDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPrayerDetails == null) {
        break missingId;
      }

      // This cast sits between lookups and leaves id untouched. If the root is not a LinearLayout,
      // ClassCastException is thrown here and the remaining children are never checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_widget_content;
      LinearLayout llWidgetContent = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetContent == null) {
        break missingId;
      }

      id = R.id.tv_no_masjid_selected;
      TextView tvNoMasjidSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMasjidSelected == null) {
        break missingId;
      }

      id = R.id.tv_prayer_adhan_label;
      TextView tvPrayerAdhanLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerAdhanLabel == null) {
        break missingId;
      }

      id = R.id.tv_prayer_label;
      TextView tvPrayerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerLabel == null) {
        break missingId;
      }

      id = R.id.tv_prayer_time;
      TextView tvPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerTime == null) {
        break missingId;
      }

      // All six looked-up views have passed their null checks by this point, matching the @NonNull
      // fields.
      return new UpcomingPrayerAppwidgetBinding((LinearLayout) rootView, llPrayerDetails, llRoot,
          llWidgetContent, tvNoMasjidSelected, tvPrayerAdhanLabel, tvPrayerLabel, tvPrayerTime);
    }
    // Resolves the failed id to its resource name so the message names the required view the
    // layout does not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
