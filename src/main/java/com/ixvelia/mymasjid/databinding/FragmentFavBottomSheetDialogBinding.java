/*
 * Abstract holder of the favourites bottom sheet views for data binding. Instances come from
 * ViewDataBinding inflateInternal and bind, each given this layout's id. The inflate and bind
 * overloads without a component supply the default component from DataBindingUtil and delegate to
 * the overloads that take one, so both paths end in the same library call.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelia.mymasjid.R;

public abstract class FragmentFavBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnManageFavorites;

  @NonNull
  public final View dividerButton;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final LinearLayout llMainContainerFav;

  @NonNull
  public final RecyclerView rvFavMosqueBottomSheet;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final TextView tvLabelFav;

  protected FragmentFavBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnManageFavorites, View dividerButton, View dividerTitle,
      LinearLayout llMainContainerFav, RecyclerView rvFavMosqueBottomSheet, TextView tvEmptyList,
      TextView tvLabelFav) {
    // _localFieldCount goes straight to ViewDataBinding and sets how many observable fields a
    // subclass can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManageFavorites = btnManageFavorites;
    this.dividerButton = dividerButton;
    this.dividerTitle = dividerTitle;
    this.llMainContainerFav = llMainContainerFav;
    this.rvFavMosqueBottomSheet = rvFavMosqueBottomSheet;
    this.tvEmptyList = tvEmptyList;
    this.tvLabelFav = tvLabelFav;
  }

  @NonNull
  public static FragmentFavBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component may be null, and it is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_fav_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the parent-taking variant called with a null parent and no attach.
    return ViewDataBinding.<FragmentFavBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_fav_bottom_sheet_dialog, null, false, component);
  }

  @NonNull
  public static FragmentFavBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type for the given layout id.
    return (FragmentFavBottomSheetDialogBinding)bind(component, view, R.layout.fragment_fav_bottom_sheet_dialog);
  }
}
