/*
 * Moves a view by translation to the fixed offset (x, y) over the duration kept by the base class.
 */
package com.obvizo.gbuikit.animations

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

import java.lang.ref.WeakReference

/**
 * Moves a view to (x, y)
 */
open class GBUIAnimationTranslate(private val x: Float, private val y: Float, duration: Int) : GBUIBaseAnimation(duration) {

    /**
     * Builds an unstarted animator for the Y offset only, so the caller must start it.
     */
    fun translateY(view: View): Animator {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, y).setDuration(duration)
    }

    /**
     * Does nothing if the view has already been collected.
     */
    override fun play(target: WeakReference<View>) {
        target.get()?.animate()?.translationX(x)?.translationY(y)?.setDuration(duration)?.start()
    }
}
