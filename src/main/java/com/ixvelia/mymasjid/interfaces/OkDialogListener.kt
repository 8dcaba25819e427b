package com.ixvelia.mymasjid.interfaces

/**
 * Receives the text of an edit dialog when its OK button is pressed.
 */
interface OkDialogListener {
    fun onOkClicked(value: String)
}
