package com.obvizo.gbuikit.styles

// The view background, with a type of background (square, rounded, square rounded, custom or none)
open class GBUIBackground(
    private val backgroundType: BackgroundType,
    private val color: GBUIColor,
    radius: Int
) {
    /**
     * Types of backgrounds
     */
    enum class BackgroundType {
        SQUARE, ROUNDED, SQUAREROUNDED, CUSTOM, NONE
    }

    // Getter for view background type
    fun getBackgroundType(): BackgroundType {
        return backgroundType
    }

    // Getter for view background color
    fun getColor(): GBUIColor {
        return color
    }

    // Constructor
    constructor(backgroundType: BackgroundType, color: GBUIColor) : this(
        backgroundType,
        color,
        0
    )

    /**
     * Square type with a radius of 0.
     */
    constructor(color: GBUIColor) : this(BackgroundType.SQUARE, color)
    /**
     * Defaults to a square background in opaque black, since GBUIColor() is rgb 0,0,0 at full
     * alpha.
     */
    constructor() : this(BackgroundType.SQUARE, GBUIColor())

    // Setter for the view background radius, currently a no-op
    fun setBackgroundRadius(value: Int) {
        // TODO : Gerer le setter pour le backgroundradius
    }
}
