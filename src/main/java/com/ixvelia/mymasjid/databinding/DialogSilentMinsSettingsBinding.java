/*
 * Builds typed references to the views of the dialog_silent_mins_settings layout: two buttons, an
 * AppCompatEditText, a guideline and a LinearLayout. inflate creates the tree and passes its root
 * to bind, which looks up all five children by id in order and calls the private constructor only
 * when every lookup returned a view. The first absent child ends the search with a
 * NullPointerException that names it.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

@SuppressWarnings("ALL")
public final class DialogSilentMinsSettingsBinding implements ViewBinding {
    /**
     * The inflated root itself, returned by getRoot; the five fields below are its descendants.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOkay;

    @NonNull
    public final AppCompatEditText etMinsAfterIqamah;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final LinearLayout linearLayout;

    private DialogSilentMinsSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnOkay, @NonNull AppCompatEditText etMinsAfterIqamah, @NonNull Guideline guideline,
            @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOkay = btnOkay;
        this.etMinsAfterIqamah = etMinsAfterIqamah;
        this.guideline = guideline;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSilentMinsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from its XML attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSilentMinsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is always false here so the inflater returns the layout root for bind; when the
        // caller asks to attach, the root is added to parent afterwards, which then must not be
        // null.
        View root = inflater.inflate(R.layout.dialog_silent_mins_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, since it is cast for the constructor.
     */
    @NonNull
    public static DialogSilentMinsSettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // id is overwritten before each lookup so it holds the failing id at a break; for
            // example, if et_mins_after_iqamah is absent, the message names it and guideline and
            // linearLayout are never searched.
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_okay;
            Button btnOkay = ViewBindings.findChildViewById(rootView, id);
            if (btnOkay == null) {
                break missingId;
            }

            id = R.id.et_mins_after_iqamah;
            AppCompatEditText etMinsAfterIqamah = ViewBindings.findChildViewById(rootView, id);
            if (etMinsAfterIqamah == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            return new DialogSilentMinsSettingsBinding((ConstraintLayout) rootView, btnCancel, btnOkay,
                    etMinsAfterIqamah, guideline, linearLayout);
        }
        // Maps the integer id back to its package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
