package com.obvizo.gbuikit.styles

import android.content.Context
import androidx.core.content.ContextCompat
import com.obvizo.gbuikit.R
import com.obvizo.gbuikit.utils.GBUiUtils

/**
 * All resource values are read once, from the given context, when the style is built, so this
 * instance keeps them afterwards. The text size is read in px, truncated to an int, then converted
 * to sp.
 */
open class GBUISpinnerStyle(context: Context) {
    enum class BorderType {
        SQUARE, ROUNDED, SQUAREROUNDED
    }

    // le type de la bordure (ronde, carrée ou ronde carrée)
    var borderType = BorderType.SQUARE
    var updateArrowStateEnabled = false
    // la taille du texte
    val valueTextSize =
        GBUiUtils.convertPxToSp(
            context,
            context.resources.getDimension(R.dimen.gb_dropdown_text_size).toInt()
        )
    val centerContent = false
    @Suppress("unused")
    val valueMaxEms = -1

    // la couleur de fond
    var primaryColor = GBUIColor(
        ContextCompat.getColor(
            context,
            R.color.dropdown_primary
        )
    )
    // la couleur la plus foncée
    var secondaryColor = GBUIColor(
        ContextCompat.getColor(
            context,
            R.color.dropdown_secondary
        )
    )
    // les paddings
    val contentPadding: GBUIPadding = GBUIPadding(
        context.resources.getDimensionPixelOffset(R.dimen.gb_dropdown_padding),
        0,
        context.resources.getDimensionPixelOffset(R.dimen.gb_dropdown_padding),
        0
    )
}
