/*
 * Robolectric tests of the Material label animations, the state handler and the edit text style
 * check. The label tests start from a 20 sp text view and expect it to move up by the given height
 * and shrink to the scaled-hint size, while still reporting its own 20 sp. The static variant
 * applies at once, and with no dimension it puts the label back. States are fake GBUIState objects
 * that record (key, animated) pairs.
 */
package com.obvizo.gbuikit

import android.os.Looper
import android.util.SparseArray
import android.view.View

import com.obvizo.gbuikit.borders.GBUIBaseBorder
import com.obvizo.gbuikit.components.textview.GBUITextView
import com.obvizo.gbuikit.material.edittext.GBUIMatEditText
import com.obvizo.gbuikit.material.edittext.GBUIMatEditTextStyle
import com.obvizo.gbuikit.material.edittext.outlined.animations.GBUIMatEditTextAnimationScaleTranslate
import com.obvizo.gbuikit.material.edittext.outlined.animations.GBUIMatEditTextStaticScaleTranslate
import com.obvizo.gbuikit.states.GBUIState
import com.obvizo.gbuikit.states.GBUIStateHandler
import com.obvizo.gbuikit.styles.GBUIBackground
import com.obvizo.gbuikit.styles.GBUIBorderStyle
import com.obvizo.gbuikit.utils.GBUIDimension

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MaterialTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Target label size in sp: the px dimension divided by scaledDensity.
     */
    private val scaledSp = context.resources.getDimensionPixelSize(R.dimen.gb_matedittext_scaled_hint_textsize) /
            context.resources.displayMetrics.scaledDensity

    private fun label() = GBUITextView(context).apply { textSize = 20f }

    private fun sp(label: GBUITextView) = label.textSize / context.resources.displayMetrics.scaledDensity

    @Test
    fun labelMovesUpAndShrinksThenReturns() {
        val label = label()
        GBUIMatEditTextAnimationScaleTranslate(GBUIDimension(100, 40)).play(WeakReference<View>(label))
        // Advances the main looper clock by 500 ms so the animator frames run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(-40f, label.translationY, 0f)
        assertEquals(scaledSp, sp(label), 0.01f)
        // The label keeps its own size to return to
        assertEquals(20f, label.viewTextSize, 0.01f)

        // A static play with no dimension moves the label back to 0 and restores 20 sp.
        GBUIMatEditTextStaticScaleTranslate().play(WeakReference<View>(label))
        assertEquals(0f, label.translationY, 0f)
        assertEquals(20f, sp(label), 0.01f)
    }

    @Test
    fun staticLabelMovesAtOnce() {
        val label = label()
        GBUIMatEditTextStaticScaleTranslate(GBUIDimension(100, 40)).play(WeakReference<View>(label))
        assertEquals(-40f, label.translationY, 0f)
        assertEquals(scaledSp, sp(label), 0.01f)
        assertEquals(20f, label.viewTextSize, 0.01f)
    }

    /**
     * Collects the (key, animated) pairs reported by every fake state.
     */
    private val applied = ArrayList<Pair<Int, Boolean>>()

    private fun states(vararg keys: Int) = SparseArray<GBUIState>().apply {
        for (key in keys) put(key, object : GBUIState {
            override fun applyStateStyle(animated: Boolean) {
                applied.add(Pair(key, animated))
            }
        })
    }

    @Test
    fun stateHandlerAppliesCurrentState() {
        // Setting 1 applies it without animation; the unknown key 7 is ignored and 1 stays
        // current; updateCurrentState applies 1 again, animated.
        val handler = GBUIStateHandler(states(0, 1, 2))
        handler.setCurrentState(1)
        handler.setCurrentState(7)
        assertEquals(1, handler.getCurrentState())
        handler.updateCurrentState()
        assertEquals(listOf(Pair(1, false), Pair(1, true)), applied)

        // States added one at a time or in bulk can both be made current, each applied without
        // animation.
        handler.putState(3, states(3).valueAt(0))
        handler.putAllStates(states(4, 5))
        handler.setCurrentState(3)
        handler.setCurrentState(5)
        assertEquals(listOf(Pair(3, false), Pair(5, false)), applied.drop(2))
    }

    /**
     * Stubs every hook of the style with plain values, so the state set is the only input that
     * varies.
     */
    private fun style(states: SparseArray<GBUIState>) = object : GBUIMatEditTextStyle(GBUIMatEditText(context)) {
        override fun init() {}
        override fun getGBStates() = states
        override fun getGBBackground() = GBUIBackground()
        override fun getAutofillGBBackground() = GBUIBackground()
        override fun getGBBorder() = GBUIBaseBorder(0f)
        override fun getGBBorderStyle() = GBUIBorderStyle(GBUIBackground().getColor(), 1)
    }

    @Test
    fun matEditTextStyleNeedsStates012() {
        // Keys 0, 1 and 2 pass; a set without 1 fails.
        assertTrue(style(states(0, 1, 2)).areStatesValid())
        assertFalse(style(states(0, 2)).areStatesValid())
    }
}
