/*
 * Wraps a GBUIBaseEditText and two indicators from its own layout and forwards text, hint and
 * required state to the inner view found by id. A null text or hint becomes an empty string before
 * forwarding, so the inner view never receives null.
 */
package com.obvizo.gbuikit.components.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.obvizo.gbuikit.R
import com.obvizo.gbuikit.components.indicator.GBUIIndicator
import com.obvizo.gbuikit.components.textview.GBUITextView

/**
 * EditText component.
 * Contains a [GBUIEditTextView] for the edittext part,
 * a [GBUITextView] for the hint and 2 [GBUIIndicator] for left and right indicators
 */
@Suppress("unused")
open class GBUIEditText : RelativeLayout {

    private val LAYOUT_ID = R.layout.gb_edittext

    /**
     * Inflating here adds the children whose ids every other method looks up, so none of them
     * works without it.
     */
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttributes: Int) : super(context, attributeSet, defStyleAttributes) {
        LayoutInflater.from(context).inflate(LAYOUT_ID, this, true)
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context?) : this(context, null)

    /**
     * The inner view adds or removes the hint's asterisk, and it only shows once a hint is set.
     */
    fun setIsRequired(required: Boolean) {
        val baseEditText = findViewById<GBUIBaseEditText>(R.id.viewBaseEditText)
        baseEditText.setRequired(required)
    }

    fun getHintView(): GBUITextView {
        return findViewById<GBUIBaseEditText>(R.id.viewBaseEditText).getHintView()
    }

    fun getEditText(): GBUIEditTextView {
        return findViewById<GBUIBaseEditText>(R.id.viewBaseEditText).getEditText()
    }

    fun getText(): String? {
        return findViewById<GBUIBaseEditText>(R.id.viewBaseEditText).getText()
    }

    fun setText(text: String?) {
        // Null clears the field.
        findViewById<GBUIBaseEditText>(R.id.viewBaseEditText).setText(text ?: "")
    }

    fun getHint(): String? {
        return findViewById<GBUIBaseEditText>(R.id.viewBaseEditText).getHint()
    }

    fun setHint(text: String?) {
        // With required set, null or "" leaves the hint showing just "*".
        return findViewById<GBUIBaseEditText>(R.id.viewBaseEditText).setHint(text
                ?: "")
    }

    fun getLeftIndicator(): GBUIIndicator {
        return findViewById(R.id.viewLeftIndicator)
    }

    fun getRightIndicator(): GBUIIndicator {
        return findViewById(R.id.viewRightIndicator)
    }
}
