package com.obvizo.gbuikit.borders

import android.graphics.Canvas
import android.graphics.Paint

/**
 * Border whose outline is a rectangle of the view's size with rounded corners
 */
open class GBUIBaseBorder(var radius: Float) {

    /**
     * Draws the outline, inset by half the stroke so that it stays inside the view
     */
    open fun draw(canvas: Canvas, paint: Paint, width: Int, height: Int) {
        // With a stroke of 4 the inset is 2, so a 200x100 view is outlined from (2,2) to (198,98)
        // and the stroke stays inside.
        val inset = paint.strokeWidth / 2
        canvas.drawRoundRect(inset, inset, width - inset, height - inset, radius, radius, paint)
    }
}
