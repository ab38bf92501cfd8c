/*
 * Applies each frame's animated float from a ValueAnimator as the alpha of the fragment's
 * pager-screen background view, so the view fades in step.
 */
package app.details.actions

import android.animation.ValueAnimator
import app.databinding2.PagerScreenBaseBinding

class BackgroundAlphaListener(private val fragment: DetailFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val alpha = valueAnimator.animatedValue as Float
        (fragment.dataBinding as PagerScreenBaseBinding).backgroundView.alpha = alpha
    }
}
