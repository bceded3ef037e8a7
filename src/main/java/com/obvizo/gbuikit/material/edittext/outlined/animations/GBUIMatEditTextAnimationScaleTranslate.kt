/*
 * Animates a floating label on a GBUITextView by moving it up by the label height while shrinking
 * its text to the scaled hint size over the same duration. The move comes from the
 * GBUIAnimationTranslate parent through translateY, and a separate ValueAnimator started right
 * after it drives the text size.
 */
package com.obvizo.gbuikit.material.edittext.outlined.animations

import android.animation.ValueAnimator
import android.view.View
import com.obvizo.gbuikit.R
import com.obvizo.gbuikit.animations.GBUIAnimationTranslate
import com.obvizo.gbuikit.components.textview.GBUITextView
import com.obvizo.gbuikit.utils.GBUIDimension
import com.obvizo.gbuikit.utils.GBUiUtils
import java.lang.ref.WeakReference

class GBUIMatEditTextAnimationScaleTranslate :
    GBUIAnimationTranslate {

    constructor(labelDim: GBUIDimension) : this(labelDim, 200)

    /**
     * The view moves from 0 to minus the label height, so an h of 40 ends 40 px above where it
     * started; the one-argument constructor passes a duration of 200.
     */
    constructor(labelDim: GBUIDimension, duration: Int) : super(
        0f,
        -labelDim.h.toFloat(),
        duration
    )

    override fun play(target: WeakReference<View>) {
        if (target.get() != null) {
            val view = target.get()
            // Views that are not a GBUITextView are skipped and nothing is animated.
            if (view is GBUITextView) {
                translateY(view).start()
                // The target size is read in pixels from the dimension resource and converted to
                // sp before it becomes the animator's end value.
                val endSize: Float = GBUiUtils.convertPxToSp(
                    view.context,
                    view.resources.getDimensionPixelSize(R.dimen.gb_matedittext_scaled_hint_textsize)
                )
                val animator: ValueAnimator = ValueAnimator.ofFloat(view.viewTextSize, endSize)
                animator.duration = duration
                // Shrinks the label text size while it moves up
                animator.addUpdateListener(
                    object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            // Uses the captured animator rather than the callback argument; both
                            // are the same object here.
                            view.animTextSize(animator.animatedValue as Float)
                        }
                    }
                )
                animator.start()
            }
        }
    }
}
