package com.obvizo.gbuikit.components.dropdown

// An item of a dropdown, equal to any item of the same value
data class GBUIDropdownItem(val value: String)
