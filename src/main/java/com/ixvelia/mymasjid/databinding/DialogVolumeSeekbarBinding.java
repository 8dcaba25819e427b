/*
 * Builds typed references to the views of the dialog_volume_seekbar layout: two buttons, a
 * guideline, a SeekBar and four text views. The inflate methods create the tree and call bind, and
 * bind can also take a root inflated elsewhere. bind looks up all eight children by id in order
 * and throws at the first one that is absent; the private constructor runs only when every lookup
 * succeeded, so each final field is non-null.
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
public final class DialogVolumeSeekbarBinding implements ViewBinding {
    /**
     * The inflated root, handed out by getRoot; it is not one of the eight looked-up children.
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
     * Private so that bind, after its checks, is the only way to create an instance.
     */
    private DialogVolumeSeekbarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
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
    public static DialogVolumeSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_* attributes unresolved, since there is no parent
        // to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVolumeSeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflate call never attaches, so it returns the layout root that bind needs;
        // attaching is done by hand below and then requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_volume_seekbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout because of the cast in the constructor call. A missing
     * child ends in NullPointerException naming its resource.
     */
    @NonNull
    public static DialogVolumeSeekbarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // id is assigned before each lookup so it still holds the failing id at a break. If
            // seekBar is absent, id is R.id.seekBar and the four text views are never searched.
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

            return new DialogVolumeSeekbarBinding((ConstraintLayout) rootView, btnCancel, btnOkay, guideline,
                    seekBar, tvMaxValue, tvMinValue, tvProgress, tvTitle);
        }
        // Turns the integer id into its package:type/name string, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
