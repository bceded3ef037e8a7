package com.obvizo.gbuikit.states

// A state whose style is applied by the GBUIStateHandler
interface GBUIState {
    /**
     * In the tests this is false when a state is set and true on updateCurrentState.
     */
    fun applyStateStyle(animated: Boolean)
}
