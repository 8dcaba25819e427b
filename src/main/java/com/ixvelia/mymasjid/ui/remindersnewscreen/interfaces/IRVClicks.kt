package com.ixvelia.mymasjid.ui.remindersnewscreen.interfaces

/**
 * The reminder choices made in an expanded prayer row; parentPosition is the prayer's index in
 * the list, the progress values are minutes before the adhan or iqamah.
 */
interface IRVClicks {
    fun adhanToggleChanged(toggleState: Boolean, parentPosition: Int, seekBarProgress: Int)
    fun iqamahToggleChanged(toggleState: Boolean, parentPosition: Int, seekBarProgress: Int)
    fun adhanUserInput(parentPosition: Int, adhanSeekBarProgress: Int)
    fun iqamahUserInput(parentPosition: Int, iqamahSeekBarProgress: Int)
}
