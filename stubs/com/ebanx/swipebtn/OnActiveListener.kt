// Stand-in for com.ebanx.swipebtn.OnActiveListener (swipe-button), which no registry serves.
package com.ebanx.swipebtn

interface OnActiveListener {
    fun onActive()
}
