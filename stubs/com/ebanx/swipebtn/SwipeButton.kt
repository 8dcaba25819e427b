// Stand-in for com.ebanx.swipebtn.SwipeButton (swipe-button), which no registry serves: a bar that
// calls its OnActiveListener when a swipe or a tap ends past its end (the last thumb-wide part of
// the bar), or when it is clicked through accessibility.
package com.ebanx.swipebtn

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class SwipeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var onActiveListener: OnActiveListener? = null

    init {
        gravity = Gravity.CENTER
        isClickable = true
    }

    fun setOnActiveListener(listener: OnActiveListener?) {
        onActiveListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEnabled && event.actionMasked == MotionEvent.ACTION_UP && event.x >= width - height) {
            performClick()
        }
        return isEnabled
    }

    override fun performClick(): Boolean {
        super.performClick()
        onActiveListener?.onActive()
        return true
    }
}
