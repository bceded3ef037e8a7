/*
 * Shows a styled background for a single child by editing the view's own drawable, a mutated copy
 * of a default resource, according to a GBUIBackground style. setBackground stores the style and
 * then sets the corner radius, removes the drawable or swaps in a custom one, depending on the
 * background type. The style's color decides whether the view is shown and fills a gradient
 * background. setBackgroundRadius edits the stored style and the drawable only while the stored
 * style is CUSTOM.
 */
package com.obvizo.gbuikit.components.background

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.obvizo.gbuikit.R
import com.obvizo.gbuikit.components.GBUISingleChildView
import com.obvizo.gbuikit.styles.GBUIBackground
import com.obvizo.gbuikit.styles.GBUIBackground.BackgroundType

open class GBUIBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        GBUISingleChildView(context, attrs, defStyleAttr) {

    /**
     * The last style passed to setBackground, kept even when that call returns early.
     * setBackgroundRadius reads its type.
     */
    var backgroundStyle = GBUIBackground()
        private set

    init {
        // mutate() gives this view its own drawable state, so later corner and color edits do not
        // change other users of the same resource.
        this.background = ContextCompat.getDrawable(context, R.drawable.gb_background_default)?.mutate()
    }

    fun setBackground(background: GBUIBackground) {
        this.setBackground(background, null)
    }

    fun setBackground(background: GBUIBackground, custom: Drawable?) {
        this.backgroundStyle = background

        // A CUSTOM style without a drawable stores the style but leaves the current drawable,
        // color and visibility unchanged.
        if (background.getBackgroundType() == BackgroundType.CUSTOM && custom == null) {
            return
        }

        // An earlier NONE call may have set the background to null. Loading it again gives the
        // later steps a gradient to edit.
        if (this.background == null) {
            this.background = ContextCompat.getDrawable(context, R.drawable.gb_background_default)?.mutate()
        }

        // This is null when the current background is not a GradientDrawable, such as a custom
        // one. In that case the radius and color steps do nothing.
        val drawable = this.background as? GradientDrawable

        when (background.getBackgroundType()) {
            BackgroundType.NONE -> this.background = null
            BackgroundType.ROUNDED -> drawable?.cornerRadius = resources.getDimension(R.dimen.gb_border_corner_radius_rounded)
            BackgroundType.SQUAREROUNDED -> drawable?.cornerRadius = resources.getDimension(R.dimen.gb_border_corner_radius_squarerounded)
            BackgroundType.CUSTOM -> this.background = custom
            else -> {
            }
        }

        // A fully transparent color hides the view
        if (background.getColor().toInt() == 0) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            drawable?.setColor(background.getColor().toInt())
        }
    }

    /**
     * Only positive radii are applied, and only while the stored style is CUSTOM. The drawable is
     * rounded only if it is a GradientDrawable.
     */
    fun setBackgroundRadius(radius: Int) {
        if (backgroundStyle.getBackgroundType() == BackgroundType.CUSTOM && radius > 0) {
            backgroundStyle.setBackgroundRadius(radius)
            (this.background as? GradientDrawable)?.cornerRadius = radius.toFloat()
        }
    }
}
