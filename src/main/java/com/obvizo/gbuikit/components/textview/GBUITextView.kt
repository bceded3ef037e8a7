/*
 * Text view that records its last laid-out size and position and keeps viewTextSize, its text size
 * in sp, in step with programmatic changes. The size is read from the resolved textSize at
 * construction and updated by the setTextSize override for px and sp units. animTextSize calls the
 * superclass directly and leaves it alone.
 */
package com.obvizo.gbuikit.components.textview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import com.obvizo.gbuikit.styles.GBUIStylableFont
import com.obvizo.gbuikit.utils.GBUiUtils

/**
 * Stylable GBUITextView
 */
open class GBUITextView : AppCompatTextView, GBUIStylableFont {

    var viewWidth: Int = 0
        private set
    var viewHeight: Int = 0
        private set
    var viewX: Int = 0
        private set
    var viewY: Int = 0
        private set

    /**
     * For units other than px and sp, setTextSize keeps the previous value.
     */
    var viewTextSize: Float = 0.0f

    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttributes: Int) : super(context, attributeSet, defStyleAttributes) {
        // textSize is in pixels and is truncated to Int before conversion, so fractional pixels
        // are lost.
        viewTextSize = GBUiUtils.convertPxToSp(this.context, this.textSize.toInt())
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context?) : this(context, null)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        viewWidth = this.width
        viewHeight = this.height

        // left and top are relative to the parent.
        viewX = left
        viewY = top
    }

    // Saves textSize when setted programatically
    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)

        when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> {
                viewTextSize = GBUiUtils.convertPxToSp(context, size.toInt())
            }
            TypedValue.COMPLEX_UNIT_SP -> {
                viewTextSize = size
            }
        }
    }

    /**
     * Bypasses the override, so after setTextSize(SP, 14f) and then animTextSize(20f),
     * viewTextSize stays 14.
     */
    fun animTextSize(size: Float) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
}
