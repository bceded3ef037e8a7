/*
 * Stacks a border view and a background view by inflating a fixed layout into this frame. It then
 * forwards each border or background call to the child with the matching id. Callers can also
 * reach either child directly through the two getters.
 */
package com.obvizo.gbuikit.components.background

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.obvizo.gbuikit.R
import com.obvizo.gbuikit.borders.GBUIBaseBorder
import com.obvizo.gbuikit.styles.GBUIBackground
import com.obvizo.gbuikit.styles.GBUIBorderStyle
import com.obvizo.gbuikit.styles.GBUIColor

open class GBUIBorderBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val LAYOUT_ID = R.layout.gb_border_background_view

    init {
        // Attaches the inflated children to this frame so the id lookups below can find them. This
        // runs during construction, before any setter can be called.
        LayoutInflater.from(context).inflate(LAYOUT_ID, this, true)
    }

    fun setBorder(border: GBUIBaseBorder) {
        // Each call looks the child up by id rather than caching it. The border setters all
        // delegate the same way.
        findViewById<GBUIBorderView>(R.id.viewBorder).setBorder(border)
    }

    fun setBorder(border: GBUIBaseBorder, borderStyle: GBUIBorderStyle) {
        findViewById<GBUIBorderView>(R.id.viewBorder).setBorder(border, borderStyle)
    }

    fun setBorderStyle(borderStyle: GBUIBorderStyle) {
        findViewById<GBUIBorderView>(R.id.viewBorder).setBorderStyle(borderStyle)
    }

    fun setBorderColor(color: GBUIColor) {
        findViewById<GBUIBorderView>(R.id.viewBorder).setBorderColor(color)
    }

    fun setBorderWidth(width: Int) {
        findViewById<GBUIBorderView>(R.id.viewBorder).setBorderWidth(width)
    }

    fun setBorderRadius(radius: Int) {
        findViewById<GBUIBorderView>(R.id.viewBorder).setBorderRadius(radius)
    }

    /**
     * Gives direct access to the border child, for settings that have no forwarding method here.
     */
    fun getBorderView(): GBUIBorderView {
        return findViewById(R.id.viewBorder)
    }

    /**
     * No custom drawable is passed, so a CUSTOM style keeps the child's existing drawable. Only
     * the stored style changes.
     */
    fun setBackground(background: GBUIBackground) {
        findViewById<GBUIBackgroundView>(R.id.viewBackground).setBackground(background)
    }

    /**
     * The child applies this only when its stored style is CUSTOM and the radius is positive.
     */
    fun setBackgroundRadius(radius: Int) {
        findViewById<GBUIBackgroundView>(R.id.viewBackground).setBackgroundRadius(radius)
    }

    fun getBackgroundView(): GBUIBackgroundView {
        return findViewById(R.id.viewBackground)
    }
}
