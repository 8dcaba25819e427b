/*
 * Builds typed references to the views of the dialog_silent_mins_seekbar layout: two buttons, a
 * guideline, a SeekBar and four text views. The inflate methods create the tree and then call
 * bind, while bind can also take a root inflated elsewhere. bind checks all eight children by id
 * in a fixed order and throws at the first absent one; only when every one is found does it call
 * the private constructor, so each final field is non-null.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

@SuppressWarnings("ALL")
public final class DialogSilentMinsSeekbarBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot; it is not one of the eight looked-up
     * children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOkay;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvMaxValue;

    @NonNull
    public final TextView tvMinValue;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only through bind, after each child was found.
     */
    private DialogSilentMinsSeekbarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnOkay, @NonNull Guideline guideline, @NonNull SeekBar seekBar,
            @NonNull TextView tvMaxValue, @NonNull TextView tvMinValue, @NonNull TextView tvProgress,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOkay = btnOkay;
        this.guideline = guideline;
        this.seekBar = seekBar;
        this.tvMaxValue = tvMaxValue;
        this.tvMinValue = tvMinValue;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSilentMinsSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes are not resolved into params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSilentMinsSeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and adds the root by hand, so bind always receives the layout
        // root and not the parent that an attached inflate would return.
        View root = inflater.inflate(R.layout.dialog_silent_mins_seekbar, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout because the constructor argument is cast to it. A
     * missing child ends in NullPointerException carrying the resource name.
     */
    @NonNull
    public static DialogSilentMinsSeekbarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Assigning id before each lookup lets the code after the block know which view
            // failed. If btn_cancel and btn_okay are found but guideline is not, id stays
            // R.id.guideline and that name goes into the message.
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

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_max_value;
            TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxValue == null) {
                break missingId;
            }

            id = R.id.tv_min_value;
            TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMinValue == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogSilentMinsSeekbarBinding((ConstraintLayout) rootView, btnCancel, btnOkay, guideline,
                    seekBar, tvMaxValue, tvMinValue, tvProgress, tvTitle);
        }
        // Converts the numeric id into its package:type/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
