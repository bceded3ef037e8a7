/*
 * Converts between px, sp and dp with the display metrics; dp to px truncates, so 1.5 px becomes
 * 1.
 */
package com.obvizo.gbuikit.utils

import android.content.Context

object GBUiUtils {

    @Suppress("DEPRECATION")
    fun convertPxToSp(context: Context, px: Int): Float {
        return px / context.resources.displayMetrics.scaledDensity
    }

    fun convertDpToPixel(dp: Float, context: Context): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
