/*
 * Applies the end state of the floating-label animation at once on a GBUITextView, setting its
 * translation and text size directly. Other views are ignored.
 */
package com.obvizo.gbuikit.material.edittext.outlined.animations

import android.view.View
import com.obvizo.gbuikit.R
import com.obvizo.gbuikit.animations.GBUIBaseAnimation
import com.obvizo.gbuikit.components.textview.GBUITextView
import com.obvizo.gbuikit.utils.GBUIDimension
import com.obvizo.gbuikit.utils.GBUiUtils
import java.lang.ref.WeakReference

class GBUIMatEditTextStaticScaleTranslate : GBUIBaseAnimation {

    private val labelDim: GBUIDimension?

    constructor(labelDim: GBUIDimension?) : super(0) {
        this.labelDim = labelDim
    }

    constructor() : this(null)

    override fun play(target: WeakReference<View>) {
        val view = target.get()
        if (view is GBUITextView) {
            // A null labelDim gives a shift of 0 and keeps the current text size, so nothing
            // visibly changes; an h of 40 places the view at -40.
            val deltaY = labelDim?.h?.toFloat() ?: 0f
            val fontSize =
                labelDim?.let {
                    GBUiUtils.convertPxToSp(view.context,
                        view.resources.getDimensionPixelSize(R.dimen.gb_matedittext_scaled_hint_textsize))
                }
                    ?: view.viewTextSize
            view.translationY = -deltaY
            view.animTextSize(fontSize)
        }
    }
}
