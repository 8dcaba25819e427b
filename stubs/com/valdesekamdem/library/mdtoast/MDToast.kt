// Stand-in for com.valdesekamdem.library.mdtoast.MDToast (MDToast), which no registry serves: a
// plain Toast whose text stands on a colour that tells its type apart.
package com.valdesekamdem.library.mdtoast

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import android.widget.Toast

class MDToast(context: Context) : Toast(context) {
    companion object {
        const val LENGTH_SHORT = Toast.LENGTH_SHORT
        const val LENGTH_LONG = Toast.LENGTH_LONG

        /** type: 0 info, 1 success, 2 warning, 3 error. */
        @JvmStatic
        fun makeText(context: Context, message: String, duration: Int, type: Int): MDToast {
            val text = TextView(context)
            text.text = message
            text.setTextColor(Color.WHITE)
            text.setPadding(32, 24, 32, 24)
            text.setBackgroundColor(
                when (type) {
                    1 -> Color.rgb(46, 125, 50)
                    2 -> Color.rgb(239, 108, 0)
                    3 -> Color.rgb(198, 40, 40)
                    else -> Color.rgb(21, 101, 192)
                }
            )
            val toast = MDToast(context)
            @Suppress("DEPRECATION")
            toast.view = text
            toast.duration = duration
            return toast
        }
    }
}
