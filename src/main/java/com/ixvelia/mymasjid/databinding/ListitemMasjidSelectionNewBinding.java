/*
 * Abstract data-binding class for listitem_masjid_selection_new that exposes nine views. They are
 * a card, two linear layouts, a message-count container with its text, a circular logo image, an
 * image named tvMessageCountCity, and the place name and address texts. Callers either inflate the
 * layout, optionally under a parent, or bind an existing view. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent(), and every path ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.listitem_masjid_selection_new.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListitemMasjidSelectionNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMessageCount;

  @NonNull
  public final CardView cvMasjidSelection;

  /**
   * A CircleImageView from the de.hdodenhof library rather than a platform ImageView.
   */
  @NonNull
  public final CircleImageView ivMasjidLogo;

  @NonNull
  public final LinearLayout llMasjidInfo;

  @NonNull
  public final LinearLayout llMasjidSelection;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final ImageView tvMessageCountCity;

  @NonNull
  public final AppCompatTextView tvPlaceAddress;

  @NonNull
  public final AppCompatTextView tvPlaceName;

  /**
   * The superclass receives the component, root and local field count first; the nine views are
   * then stored in final fields and never reassigned.
   */
  protected ListitemMasjidSelectionNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMessageCount, CardView cvMasjidSelection,
      CircleImageView ivMasjidLogo, LinearLayout llMasjidInfo, LinearLayout llMasjidSelection,
      TextView tvMessageCount, ImageView tvMessageCountCity, AppCompatTextView tvPlaceAddress,
      AppCompatTextView tvPlaceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMessageCount = clMessageCount;
    this.cvMasjidSelection = cvMasjidSelection;
    this.ivMasjidLogo = ivMasjidLogo;
    this.llMasjidInfo = llMasjidInfo;
    this.llMasjidSelection = llMasjidSelection;
    this.tvMessageCount = tvMessageCount;
    this.tvMessageCountCity = tvMessageCountCity;
    this.tvPlaceAddress = tvPlaceAddress;
    this.tvPlaceName = tvPlaceName;
  }

  @NonNull
  public static ListitemMasjidSelectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component that DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemMasjidSelectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ListitemMasjidSelectionNewBinding>inflateInternal(inflater, R.layout.listitem_masjid_selection_new, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemMasjidSelectionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemMasjidSelectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the item is inflated detached and gets no parent layout params.
    return ViewDataBinding.<ListitemMasjidSelectionNewBinding>inflateInternal(inflater, R.layout.listitem_masjid_selection_new, null, false, component);
  }

  public static ListitemMasjidSelectionNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemMasjidSelectionNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from listitem_masjid_selection_new, since the layout id
    // selects the binding that is returned.
    return (ListitemMasjidSelectionNewBinding)bind(component, view, R.layout.listitem_masjid_selection_new);
  }
}
