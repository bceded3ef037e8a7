/*
 * Adds nothing to its base edit text; the shorter constructors chain down, passing null attributes
 * and style 0, so all three reach the same base constructor.
 */
package com.obvizo.gbuikit.material.edittext

import android.content.Context
import android.util.AttributeSet

import com.obvizo.gbuikit.components.edittext.GBUIBaseEditText

/**
 * Material EditText
 */
open class GBUIMatEditText : GBUIBaseEditText {

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttributes: Int) : super(context, attributeSet, defStyleAttributes)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context) : this(context, null)
}
