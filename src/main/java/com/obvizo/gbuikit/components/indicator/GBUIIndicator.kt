package com.obvizo.gbuikit.components.indicator

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * Indicator displayed at the left or the right of a [com.obvizo.gbuikit.components.edittext.GBUIEditText]
 */
open class GBUIIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AppCompatImageView(context, attrs, defStyleAttr)
