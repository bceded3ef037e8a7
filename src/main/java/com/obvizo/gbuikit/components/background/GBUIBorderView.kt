/*
 * Draws a stroked outline whose shape comes from a border object and whose color and width come
 * from a border style. Setters store the shape or style and call invalidate, so the next onDraw
 * copies the style into the one shared paint and passes the view's size to the shape. Nothing is
 * drawn until a shape is set.
 */
package com.obvizo.gbuikit.components.background

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.obvizo.gbuikit.borders.GBUIBaseBorder
import com.obvizo.gbuikit.styles.GBUIBorderStyle
import com.obvizo.gbuikit.styles.GBUIColor

/**
 * View that draws a border with its style
 */
open class GBUIBorderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    private var border: GBUIBaseBorder? = null
    private var borderStyle = GBUIBorderStyle(GBUIColor(), 1)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setBorder(border: GBUIBaseBorder) {
        this.border = border
        invalidate()
    }

    fun setBorder(border: GBUIBaseBorder, borderStyle: GBUIBorderStyle) {
        this.borderStyle = borderStyle
        setBorder(border)
    }

    fun setBorderStyle(borderStyle: GBUIBorderStyle) {
        this.borderStyle = borderStyle
        invalidate()
    }

    /**
     * The style is a data class, so color and width changes are made with copy and go through
     * setBorderStyle's invalidate.
     */
    fun setBorderColor(color: GBUIColor) {
        setBorderStyle(borderStyle.copy(color = color))
    }

    fun setBorderWidth(width: Int) {
        setBorderStyle(borderStyle.copy(width = width))
    }

    /**
     * Changes the current shape in place; if no shape is set, only the redraw happens.
     */
    fun setBorderRadius(radius: Int) {
        border?.radius = radius.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = borderStyle.color.toInt()
        paint.strokeWidth = borderStyle.width.toFloat()
        border?.draw(canvas, paint, width, height)
    }
}
