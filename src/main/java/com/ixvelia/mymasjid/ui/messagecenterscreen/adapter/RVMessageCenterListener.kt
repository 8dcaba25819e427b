package com.ixvelia.mymasjid.ui.messagecenterscreen.adapter

/** A tap on a message's image; imagePath is the image's full address. */
interface RVMessageCenterListener {
    fun onImageClicked(imagePath: String)
}
