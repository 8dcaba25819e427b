/*
 * Abstract binding for the sound selection list item. It holds the root layout, the play/pause
 * image, the radio button and a bindable SoundSelectionAdapter.SoundSelection item. Callers
 * inflate item_sound_selection or wrap an existing view through the static factories, which all go
 * through ViewDataBinding to obtain the concrete subclass. They then supply the item with
 * setListItem, and that subclass decides how the item reaches the views.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;
import com.ixvelia.mymasjid.helpers.utils.SoundSelectionAdapter;

public abstract class ItemSoundSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Current item for the layout, possibly null, and returned as is by getListItem.
   */
  @Bindable
  protected SoundSelectionAdapter.SoundSelection mListItem;

  /**
   * The views arrive already located; the local field count tells the base class how many
   * observable fields the subclass tracks.
   */
  protected ItemSoundSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivPlayPause, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivPlayPause = ivPlayPause;
    this.radioButton = radioButton;
  }

  /**
   * Left abstract so the subclass can both store the item and schedule the views to refresh.
   */
  public abstract void setListItem(@Nullable SoundSelectionAdapter.SoundSelection listItem);

  @Nullable
  public SoundSelectionAdapter.SoundSelection getListItem() {
    return mListItem;
  }

  @NonNull
  public static ItemSoundSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoundSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches the view only if attachToRoot is true.
    return ViewDataBinding.<ItemSoundSelectionBinding>inflateInternal(inflater, R.layout.item_sound_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSoundSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoundSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view comes back unattached for the caller to place.
    return ViewDataBinding.<ItemSoundSelectionBinding>inflateInternal(inflater, R.layout.item_sound_selection, null, false, component);
  }

  public static ItemSoundSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSoundSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_sound_selection view instead of inflating one; the cast narrows the
    // base result.
    return (ItemSoundSelectionBinding)bind(component, view, R.layout.item_sound_selection);
  }
}
