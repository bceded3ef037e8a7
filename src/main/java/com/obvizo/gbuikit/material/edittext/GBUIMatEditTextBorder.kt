package com.obvizo.gbuikit.material.edittext

import android.content.Context

import com.obvizo.gbuikit.R
import com.obvizo.gbuikit.borders.GBUICroppedBorder

/**
 * Rounded cropped border whose blank area is widened by a padding on each side
 */
open class GBUIMatEditTextBorder(context: Context): GBUICroppedBorder(context.resources.getDimension(R.dimen.gb_border_corner_radius_rounded)) {

    /*
     * Properties
     */
    private val borderPadding = context.resources.getDimensionPixelSize(R.dimen.gb_matedittext_bordercut_padding)


    override fun setBlank(enabled: Boolean, startX: Int, length: Int) {
        // A zero or negative length leaves the blank as it was. Otherwise the gap is widened by
        // the padding on both sides; for example, startX 50, length 100 and padding 8 give a start
        // of 42 and a length of 116.
        if (length > 0)
            super.setBlank(enabled, startX - borderPadding, length + borderPadding * 2)
    }
}
