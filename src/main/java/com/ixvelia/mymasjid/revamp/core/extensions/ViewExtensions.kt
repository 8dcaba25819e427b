package com.ixvelia.mymasjid.revamp.core.extensions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvelia.mymasjid.revamp.ui.extensions.clickWithDebounce
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.visible

/**
 * A click listener that ignores taps coming within a second of the last one it ran.
 */
fun View.setSingleClickListener(action: () -> Unit) = clickWithDebounce(action = action)

/**
 * An empty list shows emptyView in place of the list and its title; a list with items the reverse.
 */
fun updateVisibilityBasedOnItemCount(recyclerView: RecyclerView, emptyView: View, title: TextView) {
    if ((recyclerView.adapter?.itemCount ?: 0) == 0) {
        recyclerView.gone()
        title.gone()
        emptyView.visible()
    } else {
        emptyView.gone()
        recyclerView.visible()
        title.visible()
    }
}
