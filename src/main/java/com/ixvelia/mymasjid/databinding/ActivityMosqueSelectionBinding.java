/*
 * Declares typed handles to the mosque selection screen's views, with the retry layout held as its
 * own binding, plus the static factories that create them. The inflate overloads without a
 * component look up DataBindingUtil.getDefaultComponent() and pass it to the component-taking
 * overloads. Those inflate R.layout.activity_mosque_selection through
 * ViewDataBinding.inflateInternal. bind casts whatever ViewDataBinding.bind returns for that
 * layout id, so the view must come from that layout. Subclasses fill every field through the one
 * protected constructor.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvelia.mymasjid.R;

/**
 * Binding for activity_mosque_selection.
 */
public abstract class ActivityMosqueSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final ProgressBar loader;

  /**
   * Binding of the included retry layout; its child views are reached through this field, and
   * subclasses forward invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutRetryBinding retryLayout;

  @NonNull
  public final RecyclerView rvMosqueSelection;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView tvWelcomeSubTitle;

  @NonNull
  public final TextView tvWelcomeTitle;

  /**
   * Arguments come in alphabetical field order, not layout order, so each subclass must match this
   * signature position by position.
   */
  protected ActivityMosqueSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText etSearch, ProgressBar loader,
      LayoutRetryBinding retryLayout, RecyclerView rvMosqueSelection, TextInputLayout tilSearch,
      TextView tvWelcomeSubTitle, TextView tvWelcomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.loader = loader;
    this.retryLayout = retryLayout;
    this.rvMosqueSelection = rvMosqueSelection;
    this.tilSearch = tilSearch;
    this.tvWelcomeSubTitle = tvWelcomeSubTitle;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @NonNull
  public static ActivityMosqueSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMosqueSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMosqueSelectionBinding>inflateInternal(inflater, R.layout.activity_mosque_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMosqueSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMosqueSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent container is given, so the inflated view is left detached.
    return ViewDataBinding.<ActivityMosqueSelectionBinding>inflateInternal(inflater, R.layout.activity_mosque_selection, null, false, component);
  }

  public static ActivityMosqueSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMosqueSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMosqueSelectionBinding)bind(component, view, R.layout.activity_mosque_selection);
  }
}
