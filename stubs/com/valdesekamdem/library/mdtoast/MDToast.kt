// Stand-in for com.valdesekamdem.library.mdtoast.MDToast, which no registry serves: a toast
// whose background tells its kind apart (the app passes 3 for its error messages).
package com.valdesekamdem.library.mdtoast

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import android.widget.Toast

class MDToast private constructor(context: Context) : Toast(context) {

    companion object {
        const val LENGTH_SHORT = Toast.LENGTH_SHORT
        const val LENGTH_LONG = Toast.LENGTH_LONG
        private const val TYPE_ERROR = 3

        fun makeText(context: Context, message: String, duration: Int, type: Int): MDToast {
            val text = TextView(context)
            text.text = message
            text.setTextColor(Color.WHITE)
            text.setPadding(32, 24, 32, 24)
            text.setBackgroundColor(if (type == TYPE_ERROR) Color.rgb(0xC6, 0x28, 0x28) else Color.rgb(0x42, 0x42, 0x42))
            return MDToast(context).apply {
                view = text
                this.duration = duration
            }
        }
    }
}
