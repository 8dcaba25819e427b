/*
 * Binds the activity_log_graph_view layout through plain view binding, exposing a LineChartView
 * and the root ConstraintLayout. inflate creates the tree unattached, adds it to the parent when
 * asked, and calls bind. bind looks up the chart by id lineChart and throws a NullPointerException
 * naming that id if it is absent.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.db.williamchart.view.LineChartView;
import com.ixvelia.mymasjid.R;

public final class ActivityLogGraphViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChartView lineChart;

  /**
   * The same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityLogGraphViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChartView lineChart, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogGraphViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogGraphViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. A non-null parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.activity_log_graph_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogGraphViewBinding bind(@NonNull View rootView) {
    // Looks up the required view; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.lineChart;
      LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // main is not looked up by id; it is the root cast directly, so main and getRoot() return
      // the same ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityLogGraphViewBinding((ConstraintLayout) rootView, lineChart, main);
    }
    // The numeric id becomes a package:type/name string so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
