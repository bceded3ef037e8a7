/*
 * Holds the row colors of a dropdown list and turns them into platform color values. The defaults
 * use two resource colors crosswise: a plain row has primary text on a secondary background, and a
 * selected row has the reverse. Setters only store the value, so rows must be rebuilt before a
 * change shows.
 */
package com.obvizo.gbuikit.styles

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.obvizo.gbuikit.R

// The colors of the dropdown list rows
open class GBUIDropdownItemStyle(context: Context) {
    private val primary = GBUIColor(ContextCompat.getColor(context, R.color.dropdown_primary))
    private val secondary = GBUIColor(ContextCompat.getColor(context, R.color.dropdown_secondary))

    private var itemColor = primary
    private var selectedItemColor = secondary
    private var itemBackgroundColor = secondary
    private var selectedItemBackgroundColor = primary
    private var pressedStateItemColor = GBUIColor(ContextCompat.getColor(context, R.color.dropdown_pressed))

    fun setItemColor(color: GBUIColor) {
        itemColor = color
    }

    fun setSelectedItemColor(color: GBUIColor) {
        selectedItemColor = color
    }

    fun setItemBackgroundColor(color: GBUIColor) {
        itemBackgroundColor = color
    }

    fun setSelectedItemBackgroundColor(color: GBUIColor) {
        selectedItemBackgroundColor = color
    }

    fun setPressedStateItemColor(color: GBUIColor) {
        pressedStateItemColor = color
    }

    // The text color of a row, the pressed color while it is pressed
    fun getTextColors(selected: Boolean): ColorStateList {
        // State sets are matched in order, so the pressed entry must come first; the empty set
        // then matches every other state.
        return ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(pressedStateItemColor.toInt(), (if (selected) selectedItemColor else itemColor).toInt())
        )
    }

    /**
     * Returns a packed int, ready for setBackgroundColor.
     */
    fun getBackgroundColor(selected: Boolean): Int {
        return (if (selected) selectedItemBackgroundColor else itemBackgroundColor).toInt()
    }
}
