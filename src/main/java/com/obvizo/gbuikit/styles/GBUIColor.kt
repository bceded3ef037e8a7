/*
 * Holds a color as red, green, blue and alpha fractions from 0 to 1 and converts it to and from
 * Android packed ARGB integers. The integer constructors divide each 0–255 channel by 255.
 */
package com.obvizo.gbuikit.styles

import android.graphics.Color

open class GBUIColor(r: Double, g: Double, b: Double, alpha: Double) {
    private val r: Double
    private val g: Double
    private val b: Double
    private var alpha: Double
    private var packedSecondaryColor: Int

    constructor(r: Int, g: Int, b: Int) : this(
        r.toDouble() / 255,
        g.toDouble() / 255,
        b.toDouble() / 255,
        1.0
    )

    constructor(color: Int) : this(
        Color.red(color).toDouble() / 255,
        Color.green(color).toDouble() / 255,
        Color.blue(color).toDouble() / 255,
        Color.alpha(color).toDouble() / 255
    )

    constructor() : this(0, 0, 0)

    init {
        this.r = r
        this.g = g
        this.b = b
        this.alpha = alpha
        // Packed once here, so secondaryColor rebuilds a color from the channel values as they
        // were at construction.
        packedSecondaryColor = toInt()
    }

    val secondaryColor: GBUIColor
        get() = GBUIColor(packedSecondaryColor)

    fun toInt() : Int {
        // Zero alpha always packs to 0 whatever the channels hold; otherwise each channel is
        // truncated, so an alpha of 0.5 gives 127.
        return if (alpha == 0.0) {
            0
        } else {
            Color.argb(
                (alpha * 255).toInt(),
                (r * 255).toInt(),
                (g * 255).toInt(),
                (b * 255).toInt()
            )
        }
    }

    companion object {
        val TRANSPARENT = GBUIColor(0.0, 0.0, 0.0, 0.0)
    }
}
