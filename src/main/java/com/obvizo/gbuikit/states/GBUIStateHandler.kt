/*
 * Keeps GBUIState objects under integer keys and tracks which key is current, telling that state
 * to apply its style when it is selected or refreshed.
 */
package com.obvizo.gbuikit.states

import android.util.SparseArray
import androidx.core.util.putAll

class GBUIStateHandler(states: SparseArray<GBUIState>) {

    private var currentState: Int = 0

    // List of states that the handler controls
    private val statesList: SparseArray<GBUIState> = SparseArray()

    init {
        statesList.putAll(states)
    }

    // Functions to manage the states list
    fun putAllStates(newStates: SparseArray<GBUIState>) {
        for (i in 0 until newStates.size()) {
            val key = newStates.keyAt(i)
            val value = newStates.valueAt(i)
            // A key that already exists is overwritten by the new state.
            putState(key, value)
        }
    }

    fun putState(index: Int, state: GBUIState) {
        statesList.put(index, state)
    }

    fun updateCurrentState() {
        // Needs a state stored under currentState, which is 0 until setCurrentState accepts
        // another key.
        statesList.get(currentState).applyStateStyle(true)
    }

    fun getCurrentState(): Int {
        return currentState
    }

    fun setCurrentState(state: Int) {
        // Keys with no stored state are ignored, so the current state and its style stay as they
        // were.
        if (statesList.indexOfKey(state)>=0) {
            currentState = state
            statesList.get(currentState).applyStateStyle(false)
        }
    }

    companion object
}
