/*
 * A card view that shrinks slightly when touched and animates back on release or cancel. Every
 * touch event is still passed on to the card's normal handling. The pressed scale is stored on
 * down, so release restores the size only when that stored value matches the expected one.
 */
package com.ixbevia.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.cardview.widget.CardView

class AnimCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs, 0) {
    val scaleStep = 0.02f
    val duration = 100L
    var scale = 1.0f
    var pressedScale = 1.0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                pressedScale = scale - scaleStep
                animate().scaleX(pressedScale).scaleY(pressedScale)
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(duration.toLong()).start()
            }
            // With scale at 1.0 both sides compute 0.98, so the view grows back. If scale changed
            // between down and up, the check fails and no restore runs.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (scale - scaleStep == pressedScale) animate().scaleX(
                scale
            ).scaleY(scale).setInterpolator(DecelerateInterpolator()).setDuration(
                duration.toLong()
            ).start()
        }
        // Returning the super result keeps the card's own press and click handling.
        return super.onTouchEvent(event)
    }
}
