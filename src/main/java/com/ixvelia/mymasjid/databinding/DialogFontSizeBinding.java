/*
 * Binds the dialog_font_size layout, whose root is a LinearLayout, to its radio group, three radio
 * buttons, a preview container and three TextViews. inflate creates the tree with attachToRoot
 * false, attaches it only when asked, and passes the root to bind. bind looks each id up in a
 * fixed order and throws, naming the first one not found. Unlike the ConstraintLayout-rooted
 * bindings, getRoot here returns a LinearLayout, and bind casts the root to that type.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

/**
 * View binding for the {@code dialog_font_size} layout.
 */
public final class DialogFontSizeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTextPreview;

  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final RadioButton rbLarge;

  @NonNull
  public final RadioButton rbMedium;

  /**
   * Bound separately from the three RadioButtons. Each lookup is independent, so the group and
   * every button must carry their own id.
   */
  @NonNull
  public final RadioGroup rgFont;

  @NonNull
  public final TextView tvLabelPreview;

  @NonNull
  public final TextView tvMessageTitleBody;

  @NonNull
  public final TextView tvMessageTitlePreview;

  /**
   * Private, so instances come only from bind, which supplies references it has already checked
   * for null.
   */
  private DialogFontSizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTextPreview, @NonNull RadioButton rbDefault,
      @NonNull RadioButton rbLarge, @NonNull RadioButton rbMedium, @NonNull RadioGroup rgFont,
      @NonNull TextView tvLabelPreview, @NonNull TextView tvMessageTitleBody,
      @NonNull TextView tvMessageTitlePreview) {
    this.rootView = rootView;
    this.llTextPreview = llTextPreview;
    this.rbDefault = rbDefault;
    this.rbLarge = rbLarge;
    this.rbMedium = rbMedium;
    this.rgFont = rgFont;
    this.tvLabelPreview = tvLabelPreview;
    this.tvMessageTitleBody = tvMessageTitleBody;
    this.tvMessageTitlePreview = tvMessageTitlePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the layout root itself, which bind then casts to
    // LinearLayout. With true it would return parent instead.
    View view = inflater.inflate(R.layout.dialog_font_size, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogFontSizeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out here with id left on that view's id. The return inside runs
    // only when every lookup succeeds.
    missingId: {
      id = R.id.ll_text_preview;
      // The assignment casts the generic lookup result, so an id on a view of another class throws
      // ClassCastException instead of the missing-view error below.
      LinearLayout llTextPreview = ViewBindings.findChildViewById(rootView, id);
      if (llTextPreview == null) {
        break missingId;
      }

      id = R.id.rb_default;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rb_large;
      RadioButton rbLarge = ViewBindings.findChildViewById(rootView, id);
      if (rbLarge == null) {
        break missingId;
      }

      id = R.id.rb_medium;
      RadioButton rbMedium = ViewBindings.findChildViewById(rootView, id);
      if (rbMedium == null) {
        break missingId;
      }

      id = R.id.rg_font;
      RadioGroup rgFont = ViewBindings.findChildViewById(rootView, id);
      if (rgFont == null) {
        break missingId;
      }

      id = R.id.tv_label_preview;
      TextView tvLabelPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPreview == null) {
        break missingId;
      }

      id = R.id.tv_message_title_body;
      TextView tvMessageTitleBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitleBody == null) {
        break missingId;
      }

      id = R.id.tv_message_title_preview;
      TextView tvMessageTitlePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitlePreview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogFontSizeBinding((LinearLayout) rootView, llTextPreview, rbDefault, rbLarge,
          rbMedium, rgFont, tvLabelPreview, tvMessageTitleBody, tvMessageTitlePreview);
    }
    // getResourceName turns the failed id into its package:id/entry name. For example, the message
    // ends in id/rg_font if the radio group is absent and all earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
