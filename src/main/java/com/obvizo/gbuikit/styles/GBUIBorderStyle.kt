package com.obvizo.gbuikit.styles

// The border color and its width in px
data class GBUIBorderStyle(val color: GBUIColor, val width: Int)
