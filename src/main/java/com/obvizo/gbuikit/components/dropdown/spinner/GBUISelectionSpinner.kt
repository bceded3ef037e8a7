/*
 * Tracks whether the spinner's dropdown is open and reports opening, closing and selection to one
 * listener. Opening is reported from performClick before the popup is shown. Closing is inferred
 * when the window regains focus while the open flag is set. Selection is reported from
 * setSelection(Int).
 */
package com.obvizo.gbuikit.components.dropdown.spinner

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSpinner

/**
 * A spinner that notifies a listener when it is opened, closed or when an item is selected
 */
class GBUISelectionSpinner : AppCompatSpinner {

    interface OnSpinnerEventListener {
        fun onSpinnerOpened()
        fun onSpinnerClosed()
        fun onItemSelected(position: Int)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private var mEventListener: OnSpinnerEventListener? = null
    /**
     * Set by performClick and cleared by performClosedEvent, so a focus gain while no dropdown is
     * open sends no close event.
     */
    private var mIsDropdownOpen = false

    override fun setSelection(position: Int) {
        super.setSelection(position)
        // Fires on every call, even when the position is already selected.
        mEventListener?.onItemSelected(position)
    }

    fun setOnSpinnerSelectedEventListener(listener: OnSpinnerEventListener) {
        mEventListener = listener
    }

    private fun performClosedEvent() {
        mIsDropdownOpen = false
        mEventListener?.onSpinnerClosed()
    }

    override fun performClick(): Boolean {
        mIsDropdownOpen = true
        mEventListener?.onSpinnerOpened()

        return super.performClick()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (mIsDropdownOpen && hasFocus) {
            performClosedEvent()
        }
    }
}
