/*
 * Builds full-screen Android dialogs with no title bar for payment results, notices,
 * confirmations, errors and picking a reminder sound. Each function creates a new Dialog, requests
 * no title before inflating its layout, makes the window background transparent, finds views by id
 * and fills them from arguments or string resources. Buttons are wired through singleClickListener
 * so that a tap dismisses the dialog and runs the caller's callback. Most functions return the
 * Dialog without showing it, so the caller must call show(). showRetryDialog and
 * showSaveChangesDialog show the dialog themselves and return nothing.
 */
package com.ixvelia.mymasjid.revamp.core.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.MediaPlaybackHelper
import com.ixvelia.mymasjid.helpers.utils.DialogUtils
import com.ixvelia.mymasjid.helpers.utils.SoundSelectionAdapter
import com.ixvelia.mymasjid.helpers.utils.StringUtils
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.utils.singleClickListener
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.invisible
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import com.ixvelia.mymasjid.ui.settingscreen.PreferenceActivityPresenter

/**
 * Holds no state: every call builds and configures a separate Dialog, so two dialogs never share
 * views or listeners.
 */
object Dialogs {

    /**
     * Only isSuccess == true gives the success layout, so a null isSuccess is treated the same as
     * false. The back key can cancel this dialog, but a touch outside it cannot. The returned
     * dialog is not shown yet.
     */
    fun showDialogAfterCardPayment(
        ctx: Context,
        title: String? = null,
        message: String? = null,
        isSuccess: Boolean? = null,
        onNavigationButtonClick: (() -> Unit)? = null,
        onNavigationButtonCancelClick: (() -> Unit)? = null,
        onClickViewReceipt: (() -> Unit)? = null
    ): Dialog {
        // requestWindowFeature must come before setContentView, because Android throws once
        // content has been added to the window.
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.thank_you_screen)
        dialog.setTitle(null)
        val window = dialog.window
        // Replaces the default window background so that only the shapes drawn by the layout
        // itself are visible around the content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)

        val rootLayout = dialog.findViewById<ConstraintLayout>(R.id.rootLayout)
        val checkMarkIcon = dialog.findViewById<ImageView>(R.id.checkMarkIcon)
        val homeText = dialog.findViewById<TextView>(R.id.tv_home)
        val navigationButtonCancel = dialog.findViewById<Button>(R.id.navigationButtonCancel)
        val toolbarBackPress = dialog.findViewById<ImageView>(R.id.toolbarbackPress)
        val circularBackground = dialog.findViewById<ImageView>(R.id.circularBackground)
        val dialogTitle = dialog.findViewById<TextView>(R.id.dialogTitle)
        val dialogMessage = dialog.findViewById<TextView>(R.id.dialogMessage)
        val viewReceipt = dialog.findViewById<RelativeLayout>(R.id.viewReceipt)

        // Show the success or failure state of the payment
        if (isSuccess == true) {
            circularBackground.setImageResource(R.drawable.circular_background)
            checkMarkIcon.setImageResource(R.drawable.ic_check_mark)
            // A null title falls back to a string resource, and a null message falls back to a
            // fixed text. An empty string is kept as it is, because ?: only replaces null.
            dialogTitle.text = title ?: ctx.getString(R.string.thank_you_str)
            dialogMessage.text = message ?: "Payment done sucessfully"
            visible(homeText)
            invisible(navigationButtonCancel)
            visible(viewReceipt)

        } else {
            // The failure branch swaps both images and shows the cancel button in place of the
            // home and receipt actions.
            circularBackground.setImageResource(R.drawable.circular_background_error)
            checkMarkIcon.setImageResource(R.drawable.ic_cross_mark)
            dialogTitle.text = title ?: ctx.getString(R.string.cancel)
            visible(navigationButtonCancel)
            invisible(homeText)
            invisible(viewReceipt)
            // On failure with no message, the message view is left blank rather than given a
            // default text.
            dialogMessage.text = message ?: ""
        }

        // Set click listeners for the buttons
        singleClickListener(homeText) {
            // The view is disabled before the callback runs, which blocks a second activation
            // while the callback is working. The callback runs while the dialog is still on
            // screen, and the dialog is dismissed afterwards.
            homeText.isEnabled = false
            homeText.isClickable = false
            onNavigationButtonClick?.invoke()
            dialog.dismiss()
        }

        // Unlike the home action, this handler dismisses first and then calls back. Any UI the
        // callback opens therefore appears after this dialog is gone.
        singleClickListener(navigationButtonCancel) {
            dialog.dismiss()
            onNavigationButtonCancelClick?.invoke()
        }


        // Uses the same disable-then-callback-then-dismiss order as the home action, so the
        // receipt callback can fire only once per dialog.
        singleClickListener(viewReceipt) {
            viewReceipt.isEnabled = false
            viewReceipt.isClickable = false
            onClickViewReceipt?.invoke()
            dialog.dismiss()
        }
        // The toolbar back icon reuses the cancel callback, so the caller cannot tell it apart
        // from the cancel button.
        singleClickListener(toolbarBackPress) {
            dialog.dismiss()
            onNavigationButtonCancelClick?.invoke()
        }


        return dialog
    }

    /**
     * The dialog can only be closed through the OK view. Back presses are ignored because
     * setCancelable(false) is set. Of the callbacks, only onOkClick is wired here.
     */
    fun allowNotificationDialog(
        ctx: Context,
        title: String? = null,
        message: String?,
        @StringRes okString: Int = R.string.ok,
        @StringRes cancelString: Int = R.string.cancel,
        onOkClick: () -> Unit,
        onCancelClick: (() -> Unit)? = null,
        onDismissClick: (() -> Unit)? = null,
        showDismissButton: Boolean = false
    ): Dialog {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_layout_ok)
        dialog.setTitle(null)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        val titleText = dialog.findViewById<TextView>(R.id.title)
        val messageText = dialog.findViewById<TextView>(R.id.message)
        val okText = dialog.findViewById<TextView>(R.id.ok)
        okText.text = ctx.getString(okString)
        // The title is made visible first, and then hidden again below when title is null. The
        // null check has to stay after this call, or a missing title would still take up space.
        visible(titleText)
        titleText.text = title
        messageText.text = message

        if (title == null) {
            titleText.visibility = View.GONE
        }
        // The dialog is dismissed before onOkClick runs, so the callback sees it already closed.
        singleClickListener(okText) {
            dialog.dismiss()
            onOkClick()
        }
        return dialog
    }

    /**
     * The logout button shows okString and the return button shows cancelString. Both dismiss the
     * dialog before their callback runs, and a null onCancelClick simply closes it.
     */
    fun showLogoutDialog(
        ctx: Context,
        title: String? = null,
        message: String?,
        @StringRes okString: Int = R.string.ok,
        @StringRes cancelString: Int = R.string.cancel,
        onOkClick: () -> Unit,
        onCancelClick: (() -> Unit)? = null
    ): Dialog {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_log_out)
        dialog.setTitle(null)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The back key cannot cancel this dialog, so it closes only through one of its two
        // buttons.
        dialog.setCancelable(false)

        val titleText = dialog.findViewById<TextView>(R.id.tx_title)
        val descriptionText = dialog.findViewById<TextView>(R.id.tx_description)
        val returnButton = dialog.findViewById<TextView>(R.id.btn_return)
        val logoutButton = dialog.findViewById<TextView>(R.id.btn_logout)
        logoutButton.text = ctx.getString(okString)
        returnButton.text = ctx.getString(cancelString)
        titleText.text = title
        descriptionText.text = message

        if (title == null) {
            gone(titleText)
        }
        singleClickListener(logoutButton) {
            dialog.dismiss()
            onOkClick()
        }
        singleClickListener(returnButton) {
            dialog.dismiss()
            onCancelClick?.invoke()
        }
        return dialog


    }

    /**
     * Uses the same layout as showWhenNoInternetDialog, with different texts. The title text
     * always comes from a resource, and the title argument only decides whether that view is
     * hidden.
     */
    fun showServerConnectionDialog(
        ctx: Context,
        title: String? = null,
        @StringRes okString: Int = R.string.ok,
    ): Dialog {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_internet)
        dialog.setTitle(null)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setCancelable(false)

        val titleText = dialog.findViewById<TextView>(R.id.title)
        val messageText = dialog.findViewById<TextView>(R.id.message)
        val returnButton = dialog.findViewById<TextView>(R.id.btn_return)
        returnButton.text = ctx.getString(okString)
        // The title and message come from string resources, so the texts shown do not depend on
        // the caller.
        titleText.text = ctx.resources.getString(R.string.contact_administrator_dialog_title)
        messageText.text = ctx.resources.getString(R.string.contact_administrator_dialog_message)

        if (title == null) {
            titleText.visibility = View.GONE
        }

        // The only way to close the dialog is this button, which just dismisses it without a
        // callback.
        singleClickListener(returnButton) {
            dialog.dismiss()
        }
        return dialog
    }

    /**
     * Same structure as showServerConnectionDialog but with the no-connection texts. A null title
     * (the default) hides the title view, even though its text has been set.
     */
    fun showWhenNoInternetDialog(
        ctx: Context,
        title: String? = null,
        @StringRes okString: Int = R.string.ok,
    ): Dialog {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_internet)
        dialog.setTitle(null)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        val titleText = dialog.findViewById<TextView>(R.id.title)
        val messageText = dialog.findViewById<TextView>(R.id.message)
        val returnButton = dialog.findViewById<TextView>(R.id.btn_return)
        returnButton.text = ctx.getString(okString)
        titleText.text = ctx.resources.getString(R.string.not_internet_connection_title)
        messageText.text = ctx.resources.getString(R.string.not_internet_connection_body_text)

        if (title == null) {
            titleText.visibility = View.GONE
        }

        singleClickListener(returnButton) {
            dialog.dismiss()
        }
        return dialog

    }

    /**
     * The title is always the error string resource. It is hidden when message is null, which
     * leaves only the message view (empty) and the OK button.
     */
    fun showErrorMessageOkDialog(
        ctx: Context,
        message: String? = null,
        @StringRes okString: Int = R.string.ok,
    ): Dialog {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.error_message_dialog)
        dialog.setTitle(null)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        val titleText = dialog.findViewById<TextView>(R.id.title)
        val messageText = dialog.findViewById<TextView>(R.id.message)
        val okButton = dialog.findViewById<Button>(R.id.ok)
        okButton.text = ctx.getString(okString)
        titleText.text = ctx.resources.getString(R.string.error_title_str)
        messageText.text = message

        if (message == null) {
            titleText.visibility = View.GONE
        }
        singleClickListener(okButton) {
            dialog.dismiss()
        }
        return dialog

    }


    /**
     * Uses the same layout and view ids as allowNotificationDialog, but never forces the title
     * visible first. Its only outcome is the OK callback after dismissal.
     */
    fun showOkDialog(
        ctx: Context,
        title: String? = null,
        message: String?,
        @StringRes okString: Int = R.string.ok,
        onOkClick: () -> Unit
    ): Dialog {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_layout_ok)
        dialog.setTitle(null)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        val titleText = dialog.findViewById<TextView>(R.id.title)
        val messageText = dialog.findViewById<TextView>(R.id.message)
        val okText = dialog.findViewById<TextView>(R.id.ok)
        okText.text = ctx.getString(okString)
        titleText.text = title
        messageText.text = message

        if (title == null) {
            titleText.visibility = View.GONE
        }
        singleClickListener(okText) {
            dialog.dismiss()
            onOkClick()
        }
        return dialog
    }

    /**
     * Shows the dialog itself instead of returning it. Any exception thrown while building or
     * showing it is caught and ignored, for example one from show() when the context's window is
     * gone. In that case no dialog appears and the caller is not told.
     */
    fun showRetryDialog(
        ctx: Context,
        title: String? = null,
        message: String?,
        @StringRes okString: Int = R.string.retry,
        onOkClick: () -> Unit
    ) {
        try {
            val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_layout_retry)
            dialog.setTitle(null)
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)

            val titleText = dialog.findViewById<TextView>(R.id.title)
            val messageText = dialog.findViewById<TextView>(R.id.message)
            val okText = dialog.findViewById<TextView>(R.id.ok)
            // The default button text is the retry string, and the tap dismisses the dialog before
            // calling onOkClick.
            okText.text = ctx.getString(okString)
            titleText.text = title
            messageText.text = message

            if (title == null) {
                titleText.visibility = View.GONE
            }
            singleClickListener(okText) {
                dialog.dismiss()
                onOkClick()
            }

            dialog.show()
        } catch (e: Exception) {

        }
    }

    /**
     * The title is always the dialog_title resource and is never hidden. getText keeps any styling
     * defined in that resource, unlike getString.
     */
    fun showSuccessMessageOkDialog(
        ctx: Context,
        message: String?,
        @StringRes okString: Int = R.string.ok,
        onOkClick: () -> Unit
    ): Dialog {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.success_message_dialog)
        dialog.setTitle(null)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        val messageText = dialog.findViewById<TextView>(R.id.message)
        val titleText = dialog.findViewById<TextView>(R.id.title)
        val okText = dialog.findViewById<TextView>(R.id.ok)
        okText.text = ctx.getString(okString)
        titleText.text = ctx.getText(R.string.dialog_title)
        messageText.text = message

        singleClickListener(okText) {
            dialog.dismiss()
            onOkClick()
        }
        return dialog
    }

    /**
     * Both callbacks are required. The dialog is shown here, and any exception is swallowed, so a
     * failed show runs neither callback.
     */
    fun showSaveChangesDialog(
        ctx: Context,
        onOkClick: () -> Unit, onCancelClick: () -> Unit
    ) {

        try {
            val dialog =
                Dialog(ctx, android.R.style.Theme_NoTitleBar)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_save_changes)
            dialog.setTitle(null)
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)

            val saveButton = dialog.findViewById<Button>(R.id.btn_save)
            val discardButton = dialog.findViewById<Button>(R.id.btn_discard_changes)
            val titleText = dialog.findViewById<TextView>(R.id.tx_title)
            val descriptionText = dialog.findViewById<TextView>(R.id.tx_description)


            // Both texts are fixed resources; the function takes no title or message arguments.
            titleText.text = ctx.getString(R.string.save_changes_title)
            descriptionText.text = ctx.getString(R.string.save_changes_message)

            // Save maps to onOkClick and discard maps to onCancelClick. Each dismisses the dialog
            // first.
            singleClickListener(saveButton) {
                dialog.dismiss()
                onOkClick()
            }
            singleClickListener(discardButton) {
                dialog.dismiss()
                onCancelClick()
            }

            dialog.show()
        } catch (e: Exception) {

        }

    }

    /**
     * Lets the user pick a reminder sound for the preference key prefVariableName. The dialog can
     * be cancelled. It is sized to fill the screen, and media playback is stopped whenever it is
     * cancelled or dismissed.
     */
    fun showSoundSelectionDialog(
        activity: Activity,
        prefVariableName: String,
        prefVariableUri: String,
        prefVariableDefaultSound: String,
        sharedPrefRepository: SharedPrefRepository,
        presenter: PreferenceActivityPresenter?,
        preference: Preference,
        isPopupEnabled: Boolean,
        intentRequest: Int,
        dialogInterface: DialogUtils.SoundSelectionDialogError?
    ): Dialog {
        val dialog =
            Dialog(activity, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_sound_selection)
        dialog.setTitle(null)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        val soundList = dialog.findViewById<RecyclerView>(R.id.rv_sound_selection)
        val actionButton = dialog.findViewById<Button>(R.id.btn_cancel)

        // The two arrays are read as parallel lists: a position found in the values array is used
        // to mark the row with the same position in the labels array.
        val soundOptions = activity.resources.getStringArray(R.array.reminder_sound_types)
        val soundOptionsInt =
            activity.resources.getStringArray(R.array.reminder_sound_types_values)

        // Reads the stored sound, falling back to prefVariableDefaultSound when nothing is saved
        // under the key.
        val currentSound = sharedPrefRepository.getString(
            prefVariableName,
            prefVariableDefaultSound
        )

        // Removes every ".mp3" occurrence so stored file names compare with the plain values. For
        // example, "x.mp3" becomes "x".
        val strippedSound = if (currentSound.contains(".mp3")) currentSound.replace(
            ".mp3",
            ""
        ) else currentSound

        // Unknown sounds fall back to the last entry
        val currentIndex =
            if (StringUtils.isSoundInDefaultSounds(strippedSound)) soundOptionsInt.indexOf(
                strippedSound
            ) else soundOptionsInt.size - 1

        // A known sound gets its index in the values array, and an unknown one gets the last index
        // (4 when there are 5 values). If a known value is missing from the array, indexOf gives
        // -1 and no row is marked. The button reads Done for a known sound and Cancel otherwise.
        if (StringUtils.isSoundInDefaultSounds(strippedSound)) {
            actionButton.setText(R.string.done_str)
        } else {
            actionButton.setText(R.string.cancel)
        }

        // Stays 0 when no row matches the current index, so the list then opens at the top.
        var positionToScroll: Int = 0
        val data =
            ArrayList<SoundSelectionAdapter.SoundSelection>()
        // Builds one row per label. Only the row at currentIndex is selected, and no row starts
        // out playing.
        for ((index, option) in soundOptions.withIndex()) {
            if (index == currentIndex) {
                data.add(
                    SoundSelectionAdapter.SoundSelection(
                        option,
                        isSelected = true,
                        isPlaying = false
                    )
                )
                positionToScroll = index
            } else {
                data.add(
                    SoundSelectionAdapter.SoundSelection(
                        option,
                        isSelected = false,
                        isPlaying = false
                    )
                )
            }
        }

        // Gives the adapter a way to relabel the bottom button to Done, which is the only change
        // this listener makes to the dialog.
        val mainListener: DialogUtils.MainDialogListener =
            object : DialogUtils.MainDialogListener {
                override fun onChangeButtonText() {
                    actionButton.setText(R.string.done_str)
                }
            }

        // The adapter receives the rows, the stored values array, both preference keys and the
        // listener. What it saves on a selection is decided inside SoundSelectionAdapter.
        val soundSelectionAdapter =
            SoundSelectionAdapter(
                data,
                soundOptionsInt,
                prefVariableName,
                prefVariableUri,
                sharedPrefRepository,
                presenter,
                preference,
                isPopupEnabled,
                intentRequest,
                dialogInterface,
                mainListener
            )

        soundList.adapter = soundSelectionAdapter
        // Scrolls the selected row into view when the list opens.
        soundList.scrollToPosition(positionToScroll)

        // A plain click listener is used here. Dismissing the dialog triggers the dismiss listener
        // below, which stops any preview that is playing.
        actionButton.setOnClickListener { dialog.dismiss() }

        // Runs on a cancel, such as the back key. Cancelling also leads to the dismiss listener,
        // so stopMediaPlayback can be called twice on that path.
        dialog.setOnCancelListener {
            dialog.dismiss()
            MediaPlaybackHelper.stopMediaPlayback()
        }
        dialog.setOnDismissListener {
            MediaPlaybackHelper.stopMediaPlayback()
        }

        // setLayout is applied after setContentView, so the window fills the screen instead of
        // wrapping its content.
        val layoutWindow = dialog.window
        layoutWindow?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // When the activity is already finishing, playback is stopped right away. The dialog is
        // still returned to the caller.
        if (activity.isFinishing) {
            MediaPlaybackHelper.stopMediaPlayback()
        }

        return dialog
    }

}
