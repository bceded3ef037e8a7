package com.obvizo.gbuikit.borders

import android.graphics.Canvas
import android.graphics.Paint

/**
 * Border whose top edge can be left open over a length (where a material label sits)
 */
open class GBUICroppedBorder(radius: Float) : GBUIBaseBorder(radius) {

    /**
     * The top edge is drawn whole until setBlank enables the gap.
     */
    private var blankEnabled = false
    private var blankStartX = 0
    private var blankLength = 0

    open fun setBlank(enabled: Boolean, startX: Int, length: Int) {
        blankEnabled = enabled
        blankStartX = startX
        blankLength = length
    }

    override fun draw(canvas: Canvas, paint: Paint, width: Int, height: Int) {
        // Save and restore keep the clip from reaching anything drawn later on this canvas.
        canvas.save()
        if (blankEnabled) {
            // Removes a strip as tall as the stroke at the top only. For example, start 40 and
            // length 40 clear x 40 to 80.
            canvas.clipOutRect(blankStartX.toFloat(), 0f, (blankStartX + blankLength).toFloat(), paint.strokeWidth)
        }
        super.draw(canvas, paint, width, height)
        canvas.restore()
    }
}
