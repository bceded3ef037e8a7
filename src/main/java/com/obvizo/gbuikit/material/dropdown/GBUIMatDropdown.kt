package com.obvizo.gbuikit.material.dropdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatSpinner

import com.obvizo.gbuikit.R
import com.obvizo.gbuikit.components.dropdown.GBUIDropdownItem
import com.obvizo.gbuikit.components.dropdown.spinner.GBUISelectionSpinner
import com.obvizo.gbuikit.components.dropdown.spinner.GBUISpinnerArrayAdapter
import com.obvizo.gbuikit.styles.GBUIColor
import com.obvizo.gbuikit.styles.GBUIDropdownItemStyle
import com.obvizo.gbuikit.styles.GBUISpinnerStyle

/**
 * The GBUIMatDropdown is a dropdown widget that can be used anywhere within your layout.
 * Its border type, colors and item styles are set through the public setters, which
 * forward them to the spinner adapter.
 */
open class GBUIMatDropdown @JvmOverloads constructor (context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context, attrs, defStyleAttr),
                                                                                                                                GBUISelectionSpinner.OnSpinnerEventListener {

    /*
     * Interface definition for allowing client components to watch for events on the
     * dropdown.
     */
    interface OnDropdownEventListener {

        /*
         * Event called upon an item is selected
         */
        fun onItemSelected(itemPosition: Int, item: GBUIDropdownItem)
    }


    /*
     * Properties
     */
    private val LAYOUT_ID = R.layout.gb_dropdown

    /**
     * Looked up through findViewById on every access, so it only resolves after the layout is
     * inflated in the init block.
     */
    private val gb_selection_spinner: GBUISelectionSpinner
        get() = findViewById(R.id.gb_selection_spinner)

    private var mSpinnerAdapter: GBUISpinnerArrayAdapter
    private var mAutoItemSelection = true

    private var dropdownEventListener: OnDropdownEventListener? = null


    /*
     * Init block
     */
    init {
        // Inflate layout
        LayoutInflater.from(context).inflate(LAYOUT_ID, this, true)

        // Init the adapter
        mSpinnerAdapter = GBUISpinnerArrayAdapter(context!!)

        // Init our spinner
        gb_selection_spinner.adapter = mSpinnerAdapter
        // This view receives the spinner's selection, open and close events and forwards them to
        // the adapter and to the client listener.
        gb_selection_spinner.setOnSpinnerSelectedEventListener(this)
    }


    /*
     * Public methods
     */
    override fun onItemSelected(position: Int) {
        // We select the item upon its position in the adapter
        if (mAutoItemSelection)
            // With auto selection disabled, the adapter's selected item is left unchanged, but the
            // listener below is still notified.
            selectItem(position)

        // getItem returns null for negative positions, so this expects the spinner to report a
        // position that has an item.
        dropdownEventListener?.onItemSelected(position, getItem(position)!!)
    }

    override fun onSpinnerOpened() {
        // Tells the adapter the list is open; the arrow animation flag in the spinner style is
        // also kept on the adapter side.
        mSpinnerAdapter.updateState(true)
    }

    override fun onSpinnerClosed() {
        mSpinnerAdapter.updateState(false)
    }

    /**
     * Set the items listed for this dropdown
     * @param items The list of items to display in the dropdown
     */
    fun setDropdownItems(items: ArrayList<GBUIDropdownItem>) {
        mSpinnerAdapter.setItemList(items)
    }

    /**
     * Forces the selection by an external method
     * @param position The position of the selected item
     * @return true if the selection is valid
     */
    fun selectItem(position: Int?): Boolean {
        // Null and negative positions are rejected here without touching the adapter, and the call
        // returns false.
        if (position != null && position >= 0) {

            val item: GBUIDropdownItem? = getItem(position)

            // Ensure there is an item at that position before apply changes
            // Otherwise the selected item won't change
            return if (item != null) {
                mSpinnerAdapter.setSelectedItem(item)
                true
            }
            else {
                false
            }
        }

        return false
    }

    /**
     * Manually selects an item based on its string value
     * Use this method when you set this value from the layout
     */
    fun setSelectedValue(value: String) {
        // Builds a new item from the string alone, so any match against the listed items is left
        // to the adapter.
        mSpinnerAdapter.setSelectedItem(GBUIDropdownItem(value))
    }

    /**
     * Get the GBUIDropdownItem by its position
     * @param position The position, in the list, of the attempted GBUIDropdownItem
     * @return The GBUIDropdownItem returned by the adapter, null if the position is null or negative
     */
    fun getItem(position: Int?): GBUIDropdownItem? {
        return if (position != null && position >= 0)
            mSpinnerAdapter.getItem(position)
        else
            null
    }

    /**
     * Overriden method to provide alpha effect when disabling this dropdown
     */
    override fun setEnabled(enabled: Boolean) {
        // super only affects this layout; the spinner is a child view and needs its own enabled
        // flag, set below.
        super.setEnabled(enabled)

        gb_selection_spinner.isEnabled = enabled
        // Disabled spinners are drawn at 40% opacity instead of being hidden.
        gb_selection_spinner.alpha = if (enabled) 1.0f else 0.4f
    }

    /**
     * Sets dropdown label by the adapter
     */
    fun setLabel(label: String) {
        mSpinnerAdapter.setLabel(label)
    }

    fun setBorderType(borderType: GBUISpinnerStyle.BorderType) {
        mSpinnerAdapter.getSpinnerStyle().borderType = borderType
    }

    fun setPrimaryColor(color: GBUIColor) {
        mSpinnerAdapter.getSpinnerStyle().primaryColor = color
    }

    fun setSecondaryColor(color: GBUIColor) {
        mSpinnerAdapter.getSpinnerStyle().secondaryColor = color
    }

    fun setItemColor(color: GBUIColor) {
        mSpinnerAdapter.getDropdownItemStyle().setItemColor(color)
    }

    fun setItemSelectedColor(color: GBUIColor) {
        mSpinnerAdapter.getDropdownItemStyle().setSelectedItemColor(color)
    }

    fun setItemBackgroundColor(color: GBUIColor) {
        mSpinnerAdapter.getDropdownItemStyle().setItemBackgroundColor(color)
    }

    fun setSelectedItemBackgroundColor(color: GBUIColor) {
        mSpinnerAdapter.getDropdownItemStyle().setSelectedItemBackgroundColor(color)
    }

    /**
     * Sets the color of the item when it's pressed
     */
    fun setPressedStateItemColor(color: GBUIColor) {
        mSpinnerAdapter.getDropdownItemStyle().setPressedStateItemColor(color)
    }

    fun setDropdownWidth(width: Int) {
        // AppCompatSpinner takes this width in pixels.
        gb_selection_spinner.dropDownWidth = width
    }

    fun setArrowAnimationEnabled(enabled: Boolean) {
        mSpinnerAdapter.getSpinnerStyle().updateArrowStateEnabled = enabled
    }

    fun setAutoItemSelectionEnabled(enabled: Boolean) {
        // When false, onItemSelected only notifies the listener and leaves the selection to the
        // caller.
        mAutoItemSelection = enabled
    }

    /**
     * Sets the listener notified when an item is selected
     * @param onDropdownEventListener
     */
    fun setDropdownEventListener(onDropdownEventListener: OnDropdownEventListener) {
        this.dropdownEventListener = onDropdownEventListener
    }

    fun getSpinnerSelectorView(): AppCompatSpinner {
        return gb_selection_spinner
    }

    fun getSpinnerSyle(): GBUISpinnerStyle {
        return mSpinnerAdapter.getSpinnerStyle()
    }

    fun getDropdownItemStyle(): GBUIDropdownItemStyle {
        return mSpinnerAdapter.getDropdownItemStyle()
    }
}
