package com.obvizo.gbuikit.material.edittext

import android.util.SparseArray

import com.obvizo.gbuikit.borders.GBUIBaseBorder
import com.obvizo.gbuikit.states.GBUIState
import com.obvizo.gbuikit.styles.GBUIBackground
import com.obvizo.gbuikit.styles.GBUIBorderStyle

import java.lang.ref.WeakReference

/**
 * GBUI Interface style class that is common to all GBUI Material Edit Text styles
 */
abstract class GBUIMatEditTextStyle(editText: GBUIMatEditText) {

    /*
     * Public properties
     */

    // Edition field is either to the left or right
    enum class FieldAlignment {
        LEFT, RIGHT
    }


    /*
     * Properties
     */
    protected val matEditText: WeakReference<GBUIMatEditText> = WeakReference(editText)
    /**
     * Animation is on unless a caller turns it off.
     */
    var shouldAnimate: Boolean = true


    /**
     * Called upon initializing this style
     */
    abstract fun init()

    /*
     * Getters
     */

    abstract fun getGBStates(): SparseArray<GBUIState>
    abstract fun getGBBackground(): GBUIBackground
    abstract fun getAutofillGBBackground(): GBUIBackground
    abstract fun getGBBorder(): GBUIBaseBorder
    abstract fun getGBBorderStyle(): GBUIBorderStyle

    /**
     * Checks that states are defined for the keys 0, 1 and 2
     */
    fun areStatesValid(): Boolean {
        // SparseArray.indexOfKey returns a negative value for a missing key, so each check is true
        // only when that key holds a state. Extra keys beyond 0, 1 and 2 do not affect the result.
        val gbStates = getGBStates()
        val hasState0 = gbStates.indexOfKey(0) >= 0
        val hasState1 = gbStates.indexOfKey(1) >= 0
        val hasState2 = gbStates.indexOfKey(2) >= 0

        return hasState0 && hasState1 && hasState2
    }
}
