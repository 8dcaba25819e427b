/*
 * Binds listitem_masjid_selection, whose ConstraintLayout root doubles as the clRoot container
 * around a favourite icon and a name label. inflate inflates the layout and passes the root to
 * bind. bind casts the root, looks up both children by id in order, and throws naming the first
 * missing one instead of returning a partial binding.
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

public final class ListitemMasjidSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind uses the single cast root for both fields.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivFav;

  @NonNull
  public final AppCompatTextView tvMasjidName;

  private ListitemMasjidSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivFav,
      @NonNull AppCompatTextView tvMasjidName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivFav = ivFav;
    this.tvMasjidName = tvMasjidName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMasjidSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMasjidSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done afterwards so that bind
    // receives the item root and not the parent.
    View root = inflater.inflate(R.layout.listitem_masjid_selection, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMasjidSelectionBinding bind(@NonNull View rootView) {
    // The root view itself is the clRoot layout.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // iv_fav is looked up before tv_masjid_name, so it is the one reported when both are
      // missing.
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

      // This cast repeats the earlier one on the same object and cannot fail here.
      return new ListitemMasjidSelectionBinding((ConstraintLayout) rootView, clRoot, ivFav,
          tvMasjidName);
    }
    // Example: a root without the name label produces a message ending in id/tv_masjid_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
