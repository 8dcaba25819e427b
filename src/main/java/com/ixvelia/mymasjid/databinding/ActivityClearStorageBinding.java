/*
 * Binds the activity_clear_storage layout through plain view binding, with no data-binding state.
 * The root must be a ConstraintLayout containing a button with id btn_clear_data and a text view
 * with id tv_clear_data. inflate builds the tree detached and adds it to the parent by hand if
 * asked, then hands it to bind. bind looks up both views in order and throws a
 * NullPointerException naming the first one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class ActivityClearStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClearData;

  @NonNull
  public final TextView tvClearData;

  private ActivityClearStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClearData, @NonNull TextView tvClearData) {
    this.rootView = rootView;
    this.btnClearData = btnClearData;
    this.tvClearData = tvClearData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root rather than the parent. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_clear_storage, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearStorageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.btn_clear_data;
      Button btnClearData = ViewBindings.findChildViewById(rootView, id);
      if (btnClearData == null) {
        break missingId;
      }

      id = R.id.tv_clear_data;
      TextView tvClearData = ViewBindings.findChildViewById(rootView, id);
      if (tvClearData == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityClearStorageBinding((ConstraintLayout) rootView, btnClearData,
          tvClearData);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
