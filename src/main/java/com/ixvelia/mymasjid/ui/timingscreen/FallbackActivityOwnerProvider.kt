/*
 * Works the same as ActivityOwnerProvider: it supplies a Koin ViewModelOwner built from the given
 * activity as both store owner and state registry owner.
 */
package com.ixvelia.mymasjid.ui.timingscreen

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

internal class FallbackActivityOwnerProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
