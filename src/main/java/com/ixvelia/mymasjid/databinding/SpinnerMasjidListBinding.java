/*
 * Binds a spinner row layout made of a ConstraintLayout root, an image view and a text view for a
 * masjid name. inflate always inflates detached, adds the view to the parent only if requested,
 * then delegates to bind. bind checks each required child in turn and builds a binding only once
 * every one is found.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class SpinnerMasjidListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFav;

  @NonNull
  public final AppCompatTextView tvMasjidName;

  private SpinnerMasjidListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFav, @NonNull AppCompatTextView tvMasjidName) {
    this.rootView = rootView;
    this.ivFav = ivFav;
    this.tvMasjidName = tvMasjidName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerMasjidListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerMasjidListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself for bind to cast; a null parent combined
    // with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.spinner_masjid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerMasjidListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first view that was not
    // found. For example, if iv_fav exists but tv_masjid_name does not, id is R.id.tv_masjid_name
    // when the message is built.
    missingId: {
      id = R.id.iv_fav;
      AppCompatImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.tv_masjid_name;
      AppCompatTextView tvMasjidName = ViewBindings.findChildViewById(rootView, id);
      if (tvMasjidName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new SpinnerMasjidListBinding((ConstraintLayout) rootView, ivFav, tvMasjidName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an unchecked NullPointerException, so callers get no compile-time
    // prompt to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
