/*
 * Exposes the views of the layout_debug_functions layout, namely a logs button, a guideline and a
 * DST text view, together with a presenter variable the layout can bind against. Instances come
 * from the static inflate and bind overloads. Each overload resolves to ViewDataBinding with this
 * layout's resource id, and the non-deprecated ones supply DataBindingUtil's default component.
 * setPresenter has no body here and is left to a subclass. getPresenter simply returns whatever
 * mPresenter currently holds.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;
import com.ixvelia.mymasjid.ui.settingscreen.PreferenceActivityPresenter;

public abstract class LayoutDebugFunctionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogs;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView tvDst;

  @Bindable
  protected PreferenceActivityPresenter mPresenter;

  protected LayoutDebugFunctionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogs, Guideline guideline3, TextView tvDst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogs = btnLogs;
    this.guideline3 = guideline3;
    this.tvDst = tvDst;
  }

  /**
   * Has no body in this class; the implementing subclass decides how the value reaches mPresenter
   * and the views.
   */
  public abstract void setPresenter(@Nullable PreferenceActivityPresenter presenter);

  @Nullable
  public PreferenceActivityPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With it false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutDebugFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDebugFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDebugFunctionsBinding>inflateInternal(inflater, R.layout.layout_debug_functions, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller must place the root view itself.
   */
  @NonNull
  public static LayoutDebugFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDebugFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDebugFunctionsBinding>inflateInternal(inflater, R.layout.layout_debug_functions, null, false, component);
  }

  /**
   * The view must come from layout_debug_functions; the cast in the overload below relies on that.
   */
  public static LayoutDebugFunctionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDebugFunctionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDebugFunctionsBinding)bind(component, view, R.layout.layout_debug_functions);
  }
}
