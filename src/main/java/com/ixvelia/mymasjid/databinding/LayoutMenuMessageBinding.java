/*
 * Gives typed access to the layout_menu_message layout: a ConstraintLayout root holding a mail
 * icon and a message-count text. inflate inflates without attaching, adds the root to the parent
 * when asked, and passes it to bind. bind looks up the icon first and the count second. The id
 * variable always holds the id of the last lookup tried, so when either view is missing the
 * exception names exactly that view.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class LayoutMenuMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final TextView tvMessageCount;

  private LayoutMenuMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMail,
      @NonNull TextView tvMessageCount) {
    this.rootView = rootView;
    this.ivMail = ivMail;
    this.tvMessageCount = tvMessageCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout parameters without
    // adding it yet.
    View root = inflater.inflate(R.layout.layout_menu_message, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivMail;
      // findChildViewById searches below rootView for this id; a null result means the layout has
      // no such view.
      ImageView ivMail = ViewBindings.findChildViewById(rootView, id);
      if (ivMail == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new LayoutMenuMessageBinding((ConstraintLayout) rootView, ivMail, tvMessageCount);
    }
    // For example, if the icon is found but the count is not, id equals R.id.tvMessageCount here.
    // The message then ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
