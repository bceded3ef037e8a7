/*
 * Robolectric tests of the Material dropdown inside a real activity. Each test builds a new
 * activity holding three items a, b and c, with a listener that records (position, value) pairs
 * into picked. The main looper is then drained so that queued spinner work runs before any
 * assertion. The shown and arrowRotation helpers read the closed selector view, which is the
 * spinner's first child, after idling.
 */
package com.obvizo.gbuikit

import android.graphics.Color
import android.os.Bundle
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.obvizo.gbuikit.components.dropdown.GBUIDropdownItem
import com.obvizo.gbuikit.components.textview.GBUITextView
import com.obvizo.gbuikit.material.dropdown.GBUIMatDropdown
import com.obvizo.gbuikit.styles.GBUIColor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * AppCompatActivity requires an AppCompat theme, and it has to be set before super.onCreate.
 */
class HostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_AppCompat_Light)
        super.onCreate(savedInstanceState)
    }
}

@RunWith(RobolectricTestRunner::class)
class DropdownTest {

    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time.
     */
    private val picked = ArrayList<Pair<Int, String>>()

    private fun dropdown(): GBUIMatDropdown {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dropdown = GBUIMatDropdown(activity)
        dropdown.setDropdownItems(arrayListOf(GBUIDropdownItem("a"), GBUIDropdownItem("b"), GBUIDropdownItem("c")))
        dropdown.setDropdownEventListener(object : GBUIMatDropdown.OnDropdownEventListener {
            override fun onItemSelected(itemPosition: Int, item: GBUIDropdownItem) {
                picked.add(Pair(itemPosition, item.value))
            }
        })
        activity.setContentView(dropdown)
        // Drains queued main-thread work before the dropdown is returned.
        idle()
        return dropdown
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown(dropdown: GBUIMatDropdown): String {
        idle()
        return dropdown.getSpinnerSelectorView().getChildAt(0).findViewById<GBUITextView>(R.id.viewSelectedItem).text.toString()
    }

    private fun arrowRotation(dropdown: GBUIMatDropdown): Float {
        idle()
        return dropdown.getSpinnerSelectorView().getChildAt(0).findViewById<android.view.View>(R.id.viewDropdownArrow).rotation
    }

    @Test
    fun tapSelectsAndNotifies() {
        val dropdown = dropdown()
        // Selecting position 1 directly on the spinner must reach the listener once and update the
        // closed view.
        dropdown.getSpinnerSelectorView().setSelection(1)
        assertEquals(listOf(Pair(1, "b")), picked)
        assertEquals("b", shown(dropdown))
    }

    @Test
    fun selection() {
        val dropdown = dropdown()
        dropdown.setLabel("Pick one")
        assertEquals("Pick one", shown(dropdown))
        // Out-of-range and null selections return false and leave the label showing.
        assertFalse(dropdown.selectItem(3))
        assertFalse(dropdown.selectItem(-1))
        assertFalse(dropdown.selectItem(null))
        assertNull(dropdown.getItem(-1))
        assertEquals("Pick one", shown(dropdown))

        // Selecting by value picks the matching item, c.
        dropdown.setSelectedValue("c")
        assertEquals("c", shown(dropdown))

        // picked ends up holding only (0, a), so setSelectedValue did not notify; with auto
        // selection off, the tap still notifies but the shown value stays c.
        dropdown.setAutoItemSelectionEnabled(false)
        dropdown.getSpinnerSelectorView().setSelection(0)
        assertEquals(listOf(Pair(0, "a")), picked)
        assertEquals("c", shown(dropdown))
    }

    @Test
    fun rowsTakeItemColors() {
        val dropdown = dropdown()
        val spinner = dropdown.getSpinnerSelectorView()
        val pressed = intArrayOf(android.R.attr.state_pressed)
        // Before any styling, the pressed text color differs from the default one.
        val plain = spinner.adapter.getDropDownView(0, null, spinner) as GBUITextView
        assertNotEquals(plain.currentTextColor, plain.textColors.getColorForState(pressed, 0))
        dropdown.setItemColor(GBUIColor(255, 0, 0))
        dropdown.setItemSelectedColor(GBUIColor(0, 0, 255))
        dropdown.setPressedStateItemColor(GBUIColor(0, 255, 0))
        // Colors are set before the rows are rebuilt: row 0 becomes plain red with green when
        // pressed, and row 1 the selected blue.
        dropdown.selectItem(1)
        val row = spinner.adapter.getDropDownView(0, null, spinner) as GBUITextView
        val selected = spinner.adapter.getDropDownView(1, null, spinner) as GBUITextView
        assertEquals("a", row.text.toString())
        assertEquals(Color.RED, row.currentTextColor)
        assertEquals(Color.GREEN, row.textColors.getColorForState(pressed, 0))
        assertEquals("b", selected.text.toString())
        assertEquals(Color.BLUE, selected.currentTextColor)
    }

    @Test
    fun arrowAndEnabledState() {
        val dropdown = dropdown()
        val spinner = dropdown.getSpinnerSelectorView()
        // Without arrow animation the arrow stays at 0 after opening; the focus change that
        // follows ends the open state.
        spinner.performClick()
        assertEquals(0f, arrowRotation(dropdown), 0f)
        spinner.onWindowFocusChanged(true)

        dropdown.setArrowAnimationEnabled(true)
        spinner.performClick()
        assertEquals(180f, arrowRotation(dropdown), 0f)
        spinner.onWindowFocusChanged(true)
        assertEquals(0f, arrowRotation(dropdown), 0f)

        // Disabling dims the spinner to 40 percent alpha.
        dropdown.isEnabled = false
        assertEquals(0.4f, spinner.alpha, 0f)
    }
}
