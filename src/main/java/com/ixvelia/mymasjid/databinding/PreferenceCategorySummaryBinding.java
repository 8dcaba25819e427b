/*
 * Binds the summary and title text views of the preference category summary layout, either by
 * inflating that layout or by wrapping a view already inflated from it; bind throws if either view
 * cannot be found.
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

public final class PreferenceCategorySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private PreferenceCategorySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceCategorySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceCategorySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately through addView, so the parent still shapes the layout
    // parameters; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.preference_category_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceCategorySummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the platform's android.R.id values rather than the app's R, so the layout must tag
      // these views with the framework ids for the lookup to succeed.
      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when both lookups succeed; the root must be a LinearLayout for the cast.
      return new PreferenceCategorySummaryBinding((LinearLayout) rootView, summary, title);
    }
    // id still holds the lookup that failed, and summary is tried first, so if both views are
    // missing the message names summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
