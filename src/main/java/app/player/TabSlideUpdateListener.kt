/*
 * Advances a TabBar's selection background during one slide, setting its offsets from each frame's
 * animated fraction.
 */
package app.player

import android.animation.ValueAnimator

class TabSlideUpdateListener(val tabBar: TabBar,
                                 val params: TabBar.Params,
                                 val deltaX: Float,
                                 val deltaY: Float) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animator: ValueAnimator) {
    // A Float because TabBar starts the animator with ofFloat(0f, 1f).
    val value = animator.animatedValue as Float

    // Linear interpolation from the start offset: value 0 gives params.start, value 1 gives start
    // plus delta.
    val newX = deltaX * value + params.startX
    val newY = deltaY * value + params.startY

    tabBar.offsetX = newX
    tabBar.offsetY = newY
    // Triggers dispatchDraw to paint the background at the new offsets.
    tabBar.invalidate()
  }
}
