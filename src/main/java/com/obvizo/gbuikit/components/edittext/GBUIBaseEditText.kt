/*
 * Inflates a hint text view and an edit field and reaches both through id lookups. A required flag
 * controls an asterisk appended to the hint. isRequiredSuffixDisplayed records whether the shown
 * hint currently carries that asterisk, so setRequired and setHint never add it twice.
 */
package com.obvizo.gbuikit.components.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.obvizo.gbuikit.R
import com.obvizo.gbuikit.components.textview.GBUITextView

/**
 * EditText used by the other edittexts
 */
@Suppress("unused")
open class GBUIBaseEditText : RelativeLayout {

    private val LAYOUT_ID = R.layout.gb_base_edittext

    private var isRequiredSuffixDisplayed = false
    private var isRequired = false

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttributes: Int) : super(context, attributeSet, defStyleAttributes) {
        LayoutInflater.from(context).inflate(LAYOUT_ID, this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context) : this(context, null)

    /**
     * Appends/Removes a "'*' at the end of the hint when required"
     */
    fun setRequired(required: Boolean) {
        // With an empty hint nothing changes on screen, but the flag is still stored, so a later
        // setHint adds the asterisk.
        if (getHint().isNotEmpty()) {
            if (isRequired && !required && isRequiredSuffixDisplayed) {
                val view = findViewById<GBUITextView>(R.id.viewHint)
                // Strips every '*' in the hint, not only the suffix, so "A*B*" becomes "AB".
                view.text = getHint().replace("*", "")
                isRequiredSuffixDisplayed = false
            } else if (!isRequired && required && !isRequiredSuffixDisplayed) {
                val view = findViewById<GBUITextView>(R.id.viewHint)
                view.text = "${getHint()}*"
                isRequiredSuffixDisplayed = true
            }
        }
        // Stored after the checks because they compare the old flag with the new one; a repeated
        // setRequired(true) therefore changes nothing.
        isRequired = required
    }

    fun getHintView(): GBUITextView {
        return findViewById(R.id.viewHint)
    }

    fun getEditText(): GBUIEditTextView {
        return findViewById(R.id.viewEditText)
    }

    fun getText(): String {
        val text = findViewById<GBUIEditTextView>(R.id.viewEditText)
        return text.text.toString()
    }

    fun setText(text: String?) {
        findViewById<GBUIEditTextView>(R.id.viewEditText).setText(text)
    }

    fun getHint(): String {
        val view = findViewById<GBUITextView>(R.id.viewHint)
        return view.text.toString()
    }

    fun setHint(text: String?) {
        val view = findViewById<GBUITextView>(R.id.viewHint)
        view.text = text
        // The new hint replaces any previously displayed suffix
        isRequiredSuffixDisplayed = false
        // With the required flag set, setHint("Name") shows "Name*".
        if (isRequired && !isRequiredSuffixDisplayed) {
            view.text = "${getHint()}*"
            isRequiredSuffixDisplayed = true
        }
    }
}
