/*
 * Base for animations played on a weakly held view, with the duration stored as a Long.
 */
package com.obvizo.gbuikit.animations

import android.view.View

import java.lang.ref.WeakReference

abstract class GBUIBaseAnimation(duration: Int) {

    val duration: Long = duration.toLong()

    abstract fun play(target: WeakReference<View>)
}
