package com.ixvelia.mymasjid.revamp.core.utils

import android.view.View
import com.ixvelia.mymasjid.revamp.ui.extensions.clickWithDebounce

/**
 * A click listener that ignores taps coming within a second of the last one it ran.
 */
fun View.singleClickListener(action: () -> Unit) = clickWithDebounce(action = action)

@JvmName("singleClickListenerOf")
fun singleClickListener(view: View, action: () -> Unit) = view.singleClickListener(action)
