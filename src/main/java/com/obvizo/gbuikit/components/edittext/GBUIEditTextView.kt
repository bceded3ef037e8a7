/*
 * Edit field that lets a listener take over autofill. While autofillListener is set, the field
 * reports no autofill value and passes incoming values to the listener instead of filling itself.
 */
package com.obvizo.gbuikit.components.edittext

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.autofill.AutofillValue

import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that can be used by the [GBUIEditText]
 */
@Suppress("unused")
class GBUIEditTextView : AppCompatEditText {

    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttributes: Int) : super(context, attributeSet, defStyleAttributes)

    constructor(context: Context?, attributeSet: AttributeSet?) : this(context, attributeSet, android.R.attr.editTextStyle)

    constructor(context: Context?) : this(context, null)

    interface AutofillListener {
        fun onAutofill(value: AutofillValue?)
    }

    var autofillListener: AutofillListener? = null

    override fun getAutofillValue(): AutofillValue? {
        return autofillListener?.let {
            // This return exits the function with null whenever a listener exists. Only without a
            // listener does the elvis fall back to the platform value.
            return null
        } ?: return super.getAutofillValue()
    }

    override fun autofill(value: AutofillValue?) {
        autofillListener?.let {
            // Below O, with a listener set, the value is dropped. The if yields Unit, so neither
            // the listener nor the superclass receives it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.onAutofill(value)
            }
        } ?: return super.autofill(value)
    }
}
