/*
 * Uses matrix scale mode and computes the fit-centre matrix itself, then stacks the user's
 * transform on top of it. Each touch event goes to the pinch detector and the double-tap detector
 * first; onTouchEvent then pans from the last finger position. zoom and scale hold the user
 * transform. applyZoom rebuilds the image matrix as the fit matrix followed by zoom after every
 * pinch, pan, reset, resize or new drawable.
 */
package com.ixvelia.mymasjid.customeviews

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that fits its picture and lets it be zoomed with two fingers (1x to 4x), moved
 * while zoomed, and reset with a double tap.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val zoom = Matrix()
    /**
     * Mirrors zoom's scale factor, so the clamping and the pan check never have to read it back
     * from the matrix.
     */
    private var scale = 1f
    private val last = PointF()
    /** False while the ImageView constructor sets the layout's picture, before these fields exist. */
    private var ready = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the new total and converts it back to a step: scale 3 with scaleFactor 1.5
            // gives 4.5, which is clamped to 4, so the step is 4/3.
            val factor = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE) / scale
            scale *= factor
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            applyZoom()
            return true
        }
    })

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
        ready = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The fit depends on the view size, so a resize drops any zoom.
        resetZoom()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (ready) resetZoom()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        tapDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> last.set(event.x, event.y)
            MotionEvent.ACTION_POINTER_UP -> {
                val remaining = if (event.actionIndex == 0) 1 else 0
                // When a finger lifts, panning continues from a finger that is still down: pointer
                // 1 if pointer 0 lifted, otherwise pointer 0.
                last.set(event.getX(remaining), event.getY(remaining))
            }
            // Panning needs a zoom above 1x and pauses while a pinch is in progress, so pinch
            // movement does not also translate the picture.
            MotionEvent.ACTION_MOVE -> if (scale > MIN_SCALE && !scaleDetector.isInProgress) {
                zoom.postTranslate(event.x - last.x, event.y - last.y)
                applyZoom()
                last.set(event.x, event.y)
            }
        }
        return true
    }

    private fun resetZoom() {
        scale = MIN_SCALE
        zoom.reset()
        applyZoom()
    }

    /** The fit-centre matrix of the picture followed by the user's zoom. */
    private fun applyZoom() {
        val picture = drawable ?: return
        // Nothing is set until the view has a size and the drawable reports a positive intrinsic
        // size.
        if (width == 0 || height == 0 || picture.intrinsicWidth <= 0 || picture.intrinsicHeight <= 0) return
        val fit = Matrix()
        fit.setRectToRect(
            RectF(0f, 0f, picture.intrinsicWidth.toFloat(), picture.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        // postConcat applies zoom after the fit, in view coordinates, which match the detector's
        // focus points and the touch deltas.
        fit.postConcat(zoom)
        imageMatrix = fit
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 4f
    }
}
