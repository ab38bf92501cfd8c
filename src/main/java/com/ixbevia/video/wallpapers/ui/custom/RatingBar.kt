/*
 * A five-star horizontal rating control built from image views. Star size comes from default
 * constants or from styled attributes. A tap or drag is turned into a rating by finding which star
 * slot the finger is over. The rating setter redraws the stars and notifies onClickedStar only
 * when the value changes. Touch down records the row's bounds from the current star positions, and
 * move and up then map the finger's x into a star count.
 */
package com.ixbevia.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixbevia.video.wallpapers.R
import app.util.ViewUtils

class RatingBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /**
     * Filled in init from left to right, so each list index equals the tag set on that view.
     */
    private val stars = mutableListOf<ImageView>()
    private val starCount = 5
    private var starWidth = ViewUtils.dpToPx(WIDTH.toFloat())
    private var starHeight = ViewUtils.dpToPx(HEIGHT.toFloat())
    private var starSpacing = ViewUtils.dpToPx(SPACING.toFloat())

    var rating: Int = 0
        set(value) {
            // Negative and unchanged values are ignored, with no redraw and no callback.
            if (value < 0 || value == field) return
            field = value
            setRatingStar(field)
            onClickedStar?.invoke(field)
        }

    private var leftBound = 0f
    private var rightBound = 0f

    var onClickedStar: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // attribute indexes of R.styleable.RatingBar: 0 height, 1 spacing, 2 rating, 3 width
        val typeArray = when (attrs) {
            // Without attrs there is no typed array and the rating defaults to five. Otherwise the
            // typed array travels with the rating it produced, so it can be recycled after the
            // stars are built.
            null -> null to starCount
            else -> context.obtainStyledAttributes(attrs, R.styleable.RatingBar).run {
                this to getInt(R.styleable.RatingBar_rating, starCount).also {
                    // Each dimension falls back to the value computed from WIDTH, HEIGHT or
                    // SPACING when the attribute is missing.
                    starWidth = getDimensionPixelOffset(R.styleable.RatingBar_starWidth, starWidth)
                    starHeight = getDimensionPixelOffset(R.styleable.RatingBar_starHeight, starHeight)
                    starSpacing = getDimensionPixelOffset(R.styleable.RatingBar_starSpacing, starSpacing)
                }
            }
        }

        for (i in 0 until starCount) {
            val starIV = ImageView(context).apply {
                setImageResource(R.drawable.ic_star_stroke)
            }
            val layoutParam = LayoutParams(starWidth, starHeight).apply {
                // The last star gets no end margin, so the row is five star widths plus four gaps.
                if (i < starCount - 1) marginEnd = starSpacing
            }
            addView(starIV, layoutParam)
            starIV.tag = i
            stars.add(starIV)
        }

        typeArray?.first?.recycle()
        // The initial drawing bypasses the rating setter, so rating stays 0 and no callback fires.
        // With no rating attribute, all five stars are drawn filled.
        setRatingStar(typeArray?.second ?: starCount)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean = when (event?.action) {
        MotionEvent.ACTION_DOWN -> {
            with(stars) {
                // Bounds are read on each down because star x positions are only known after
                // layout. Half a gap pads the row start, and the end bound is the last star's left
                // edge plus half a gap.
                leftBound = get(0).x - starSpacing / 2
                rightBound = get(starCount-1).x + starSpacing / 2
            }
            true
        }
        MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
            val position = event!!.x
            rating = when {
                // Anything left of the row gives one star; anything at or past the end bound gives
                // five.
                position < leftBound -> 1

                position >= rightBound -> starCount

                else -> {
                    var left: Float = leftBound
                    var index = 0
                    var selected = 0
                    while (index < starCount) {
                        // Each slot is one star width plus one gap wide, starting at leftBound.
                        // With 33 px stars, 20 px gaps and the first star at x 0, leftBound is
                        // -10, slot one is [-10, 43), and x 60 falls in slot two, [43, 96), giving
                        // 2.
                        val spacing = left + starWidth + starSpacing
                        if (position >= left && position < spacing) {
                            selected = index + 1
                            break
                        }
                        left = spacing
                        index++
                    }
                    selected
                }
            }
            true
        }
        else -> super.onTouchEvent(event)
    }

    /**
     * Outlines stars from the last one down to index rateStar, then fills every index below it.
     * For example, rating 3 leaves stars 0 to 2 filled and stars 3 and 4 outlined.
     */
    private fun setRatingStar(rateStar: Int) {
        var i = starCount-1
        while (i >= rateStar) {
            stars[i].setImageResource(R.drawable.ic_star_stroke)
            --i
        }

        i = rateStar-1
        while (i >= 0) {
            stars[i].setImageResource(R.drawable.ic_star)
            --i
        }
    }

    /**
     * Defaults passed to ViewUtils.dpToPx for the star width, star height and gap.
     */
    companion object {
        const val WIDTH = 33
        const val HEIGHT = 32
        const val SPACING = 20
    }
}
