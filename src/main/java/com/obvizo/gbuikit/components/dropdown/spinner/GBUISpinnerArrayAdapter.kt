/*
 * Feeds a spinner with two kinds of view. getView always renders the closed selector through the
 * helper, showing the selected item's value or else the label, whatever the position.
 * getDropDownView builds one text row per item, colored by whether the item equals the selected
 * one. The list, selection and label setters each call notifyDataSetChanged so the spinner asks
 * for its views again, and the two styles are created once and exposed so callers can change them
 * in place.
 */
package com.obvizo.gbuikit.components.dropdown.spinner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.obvizo.gbuikit.components.dropdown.GBUIDropdownItem
import com.obvizo.gbuikit.components.dropdown.helpers.GBUISpinnerHelper
import com.obvizo.gbuikit.components.textview.GBUITextView
import com.obvizo.gbuikit.styles.GBUIDropdownItemStyle
import com.obvizo.gbuikit.styles.GBUISpinnerStyle

/**
 * Adapter of the dropdown spinner: the closed spinner shows the selected item (or the label),
 * the opened list shows one row per item
 */
class GBUISpinnerArrayAdapter(private val context: Context) : BaseAdapter() {

    private val spinnerStyle = GBUISpinnerStyle(context)
    private val dropdownItemStyle = GBUIDropdownItemStyle(context)
    private val spinnerHelper = GBUISpinnerHelper(spinnerStyle, context)

    private var items: List<GBUIDropdownItem> = ArrayList()
    private var selectedItem: GBUIDropdownItem? = null
    private var label: String? = null

    fun getSpinnerStyle(): GBUISpinnerStyle {
        return spinnerStyle
    }

    fun getDropdownItemStyle(): GBUIDropdownItemStyle {
        return dropdownItemStyle
    }

    fun setItemList(items: List<GBUIDropdownItem>) {
        // Copies the list, so later edits to the caller's list don't reach the adapter.
        this.items = ArrayList(items)
        notifyDataSetChanged()
    }

    fun setSelectedItem(item: GBUIDropdownItem) {
        selectedItem = item
        notifyDataSetChanged()
    }

    fun setLabel(label: String) {
        this.label = label
        notifyDataSetChanged()
    }

    /**
     * Turns the arrow while the dropdown is opened
     */
    fun updateState(opened: Boolean) {
        if (spinnerStyle.updateArrowStateEnabled) {
            // Only the helper's arrow is turned: 180 degrees while open, 0 when closed.
            spinnerHelper.arrowImageView.rotation = if (opened) 180f else 0f
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): GBUIDropdownItem? {
        return items.getOrNull(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Position is ignored: with items a, b and b selected, every position shows b; with no
        // selection and no label, null is passed.
        return spinnerHelper.getSpinnerView(parent, selectedItem?.value ?: label)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        val padding = spinnerStyle.contentPadding.left
        // Reuses the recycled row only when it is a GBUITextView; the style's left content padding
        // is applied to all four sides.
        return ((convertView as? GBUITextView) ?: GBUITextView(context)).apply {
            text = item.value
            textSize = spinnerStyle.valueTextSize
            setPadding(padding, padding, padding, padding)
            setTextColor(dropdownItemStyle.getTextColors(item == selectedItem))
            setBackgroundColor(dropdownItemStyle.getBackgroundColor(item == selectedItem))
        }
    }
}
