/*
 * Cuts a text view's content at a line or character limit and appends a clickable label that
 * switches between the cut text and the full text. addShowMoreLess posts a render. show asks
 * shortenedEnd where to cut, builds the spannable with linked, and attaches the label span and the
 * optional whole-text click listener. Every toggle notifies the listener and then renders again in
 * the opposite state, and each render reads the builder's fields afresh.
 */
package com.ixvelia.mymasjid.customeviews

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Shortens a text view's text to a number of lines or characters, with a "show more" label that
 * expands it and a "show less" label that shortens it again. Built with [Builder].
 */
class ShowMoreLess private constructor(private val builder: Builder) {

    interface OnShowMoreLessClickedListener {
        fun onShowMoreClicked()
        fun onShowLessClicked()
    }

    private var listener: OnShowMoreLessClickedListener? = null

    /**
     * Set while a label tap is being handled and cleared by a posted message, so if the same tap
     * also reaches the text view's click listener, that listener does not toggle a second time.
     */
    private var labelClicked = false

    fun setListener(listener: OnShowMoreLessClickedListener) {
        this.listener = listener
    }

    /** Shows text in textView, expanded or shortened. */
    fun addShowMoreLess(textView: TextView, text: CharSequence, isContentExpanded: Boolean) {
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Posted so that the line measuring in shortenedEnd runs after pending layout work.
        textView.post { show(textView, text, isContentExpanded) }
    }

    private fun show(textView: TextView, text: CharSequence, expanded: Boolean) {
        if (builder.expandAnimation) (textView.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        val shortEnd = shortenedEnd(textView, text)
        // Null means the text fits, so it is shown whole, with links, and with no label.
        if (shortEnd == null) {
            textView.text = linked(text)
            return
        }
        // Example, TYPE_CHARACTER with length 10 and a 25-character text: the collapsed form shows
        // characters 0 to 9, then "… " and the show-more label; the expanded form shows all 25
        // characters, a space and the show-less label.
        val shown = if (expanded) linked(text).append(" ") else linked(text.subSequence(0, shortEnd)).append("… ")
        val label = if (expanded) builder.showLessLabel else builder.showMoreLabel
        val color = if (expanded) builder.showLessLabelColor else builder.showMoreLabelColor
        // Each render builds a fresh toggle that captures its own expanded value and renders the
        // opposite state, so the current state lives only in the latest span and click listener.
        val toggle = {
            if (expanded) listener?.onShowLessClicked() else listener?.onShowMoreClicked()
            show(textView, text, !expanded)
        }
        shown.append(label, object : ClickableSpan() {
            override fun onClick(widget: View) {
                labelClicked = true
                widget.post { labelClicked = false }
                toggle()
            }

            override fun updateDrawState(paint: TextPaint) {
                paint.color = color
                paint.isUnderlineText = builder.labelUnderLine
                paint.isFakeBoldText = builder.labelBold
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = shown
        val clickable = if (expanded) builder.textClickableInExpand else builder.textClickableInCollapse
        // A tap on the whole text toggles only when this is enabled for the current state;
        // otherwise the click listener is removed.
        textView.setOnClickListener(if (clickable) View.OnClickListener { if (!labelClicked) toggle() } else null)
    }

    /** Where the shortened text ends, or null when the whole text fits. */
    private fun shortenedEnd(textView: TextView, text: CharSequence): Int? {
        // Character mode needs no layout: a 25-character text with length 10 gives 10, and a
        // 10-character text gives null.
        if (builder.lengthType == TYPE_CHARACTER) return if (text.length > builder.textLength) builder.textLength else null
        // Line mode sets the full text first so the layout counts its lines; a missing layout is
        // treated as fitting.
        textView.text = text
        val layout = textView.layout ?: return null
        if (layout.lineCount <= builder.textLength) return null
        val end = layout.getLineEnd(builder.textLength - 1)
        // Leaves room for the label and the two-character "… " on the last kept line. Example: a
        // line end of 80 with "show more" gives 80 - 9 - 2 = 69, which is then clamped to 0..end.
        return (end - builder.showMoreLabel.length - 2).coerceIn(0, end)
    }

    /**
     * Copies into a new SpannableStringBuilder, so appending the ellipsis and label never changes
     * the caller's text.
     */
    private fun linked(text: CharSequence) =
        SpannableStringBuilder(text).also { if (builder.enableLinkify) Linkify.addLinks(it, Linkify.WEB_URLS) }

    class Builder(activity: Activity) {
        internal var textLength = 2
        /**
         * shortenedEnd treats any value other than TYPE_CHARACTER as line mode.
         */
        internal var lengthType = TYPE_LINE
        internal var showMoreLabel = "show more"
        internal var showLessLabel = "show less"
        internal var showMoreLabelColor = 0xFF0000FF.toInt()
        internal var showLessLabelColor = 0xFF0000FF.toInt()
        internal var labelUnderLine = false
        internal var labelBold = false
        internal var expandAnimation = false
        internal var enableLinkify = false
        internal var textClickableInExpand = false
        internal var textClickableInCollapse = false

        /** lengthType is [TYPE_LINE] or [TYPE_CHARACTER]. */
        fun textLengthAndLengthType(length: Int, lengthType: Int) = apply { textLength = length; this.lengthType = lengthType }
        fun showMoreLabel(label: String) = apply { showMoreLabel = label }
        fun showLessLabel(label: String) = apply { showLessLabel = label }
        fun showMoreLabelColor(color: Int) = apply { showMoreLabelColor = color }
        fun showLessLabelColor(color: Int) = apply { showLessLabelColor = color }
        fun labelUnderLine(underLine: Boolean) = apply { labelUnderLine = underLine }
        fun labelBold(bold: Boolean) = apply { labelBold = bold }
        fun expandAnimation(animate: Boolean) = apply { expandAnimation = animate }
        fun enableLinkify(linkify: Boolean) = apply { enableLinkify = linkify }
        fun textClickable(inExpand: Boolean, inCollapse: Boolean) = apply {
            textClickableInExpand = inExpand
            textClickableInCollapse = inCollapse
        }
        fun build() = ShowMoreLess(this)
    }

    companion object {
        const val TYPE_LINE = 1
        const val TYPE_CHARACTER = 2
    }
}
