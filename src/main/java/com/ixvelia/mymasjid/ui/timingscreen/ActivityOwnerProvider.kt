/*
 * Supplies a Koin ViewModelOwner that uses the given activity as both the store owner and the
 * state registry owner.
 */
package com.ixvelia.mymasjid.ui.timingscreen

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ActivityOwnerProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
