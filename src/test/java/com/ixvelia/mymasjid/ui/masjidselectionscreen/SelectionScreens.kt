package com.ixvelia.mymasjid.ui.masjidselectionscreen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.ui.idleUntil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A = Robolectric.buildActivity(type, intent).setup().get()

fun Activity.next(): Intent? = shadowOf(this).nextStartedActivity

/** The rows that a RecyclerView shows, by the text of the given view of each row. */
fun RecyclerView.texts(vararg ids: Int): List<String> {
    measure(0, 0)
    layout(0, 0, 1000, 5000)
    // A row that is animating out after its removal has no adapter position.
    return (0 until childCount).map { getChildAt(it) }.filter { getChildAdapterPosition(it) != RecyclerView.NO_POSITION }
        .map { row -> ids.asSequence().firstNotNullOf { row.findViewById<TextView>(it) }.text.toString() }
}

fun Activity.list(): RecyclerView = findViewById(R.id.rv_mosque_selection)

/** The names of the selection list, or nothing while it is hidden. */
fun Activity.shownRows(): List<String> =
    if (list().visibility != View.VISIBLE) emptyList() else list().texts(R.id.tvPlaceName, R.id.tvRegisterTitle)

/** The selection list once it shows rows other than before. */
fun Activity.rows(before: List<String>? = null): List<String> {
    idleUntil { shownRows().let { it.isNotEmpty() && it != before } }
    return shownRows()
}

fun Activity.tap(name: String) {
    val rv = list()
    (0 until rv.childCount).map { rv.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tvPlaceName)?.text == name }
        .findViewById<View>(R.id.ll_masjid_selection).performClick()
}
