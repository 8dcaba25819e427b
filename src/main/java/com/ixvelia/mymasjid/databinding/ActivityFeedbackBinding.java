/*
 * Declares the view fields of the feedback layout and the static ways to obtain its binding. The
 * inflate overloads inflate R.layout.activity_feedback through ViewDataBinding, using
 * DataBindingUtil's default component when none is given. bind wraps a view already inflated from
 * that layout. ActivityFeedbackBindingImpl supplies the constructor arguments from the views it
 * finds.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

/**
 * Binding for activity_feedback.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final EditText etFeedback;

  /**
   * The included internet-connection layout, held as its own binding rather than as a view.
   */
  @NonNull
  public final LayoutInternetConnectionBinding layoutInternetConnection;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final ProgressBar progressSubmitFeedback;

  @NonNull
  public final Spinner spinnerFeedbackTypes;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, passed on to
   * ViewDataBinding.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etEmailAddress, EditText etFeedback,
      LayoutInternetConnectionBinding layoutInternetConnection, ProgressBar progressSpinner,
      ProgressBar progressSubmitFeedback, Spinner spinnerFeedbackTypes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etEmailAddress = etEmailAddress;
    this.etFeedback = etFeedback;
    this.layoutInternetConnection = layoutInternetConnection;
    this.progressSpinner = progressSpinner;
    this.progressSubmitFeedback = progressSubmitFeedback;
    this.spinnerFeedbackTypes = spinnerFeedbackTypes;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the feedback layout with root as parent, attaching it only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view as the root of the activity_feedback layout, looked up by that layout id.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
