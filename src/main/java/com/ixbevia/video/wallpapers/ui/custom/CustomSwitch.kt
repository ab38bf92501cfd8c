/*
 * A material switch that ignores taps, toggles and drags. Only setSwitched changes its checked
 * state, by calling the parent setChecked directly.
 */
package com.ixbevia.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * Cancels the switch toggle effect; the checked state only changes
 * through [setSwitched].
 */
open class CustomSwitch(context: Context, attrs: AttributeSet?) : SwitchMaterial(context, attrs) {

    /**
     * The base constructor's checked state from XML also goes through this override, so that
     * attribute has no effect.
     */
    override fun setChecked(checked: Boolean) {}

    fun setSwitched(checked: Boolean) = super.setChecked(checked)

    override fun toggle() {}

    override fun onTouchEvent(ev: MotionEvent): Boolean = when (ev.actionMasked) {
        // Consuming moves stops the thumb from being dragged. Other events reach the base handler,
        // but any toggle or setChecked it makes does nothing here.
        MotionEvent.ACTION_MOVE -> true
        else -> super.onTouchEvent(ev)
    }
}
