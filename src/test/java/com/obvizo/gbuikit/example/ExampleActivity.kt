/*
 * Builds one vertical screen in code: a required Name edit text, a three-color dropdown that
 * prints the picked item, and a rounded background frame 200 px high with a 4 px border.
 */
package com.obvizo.gbuikit.example

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams

import androidx.appcompat.app.AppCompatActivity

import com.obvizo.gbuikit.R
import com.obvizo.gbuikit.components.background.GBUIBorderBackgroundView
import com.obvizo.gbuikit.components.dropdown.GBUIDropdownItem
import com.obvizo.gbuikit.components.edittext.GBUIEditText
import com.obvizo.gbuikit.material.dropdown.GBUIMatDropdown
import com.obvizo.gbuikit.material.edittext.GBUIMatEditTextBorder
import com.obvizo.gbuikit.styles.GBUIBackground
import com.obvizo.gbuikit.styles.GBUIBorderStyle
import com.obvizo.gbuikit.styles.GBUIColor

/**
 * Example screen: an edit text, a dropdown and a bordered background
 */
class ExampleActivity : AppCompatActivity() {

    /**
     * Public so the Example test can open the dropdown; it is set in onCreate, and reading it
     * earlier throws.
     */
    lateinit var dropdown: GBUIMatDropdown

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate for the AppCompat views to work.
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)

        val editText = GBUIEditText(this)
        editText.setHint("Name")
        // Marks the field as required, so its hint shows as Name*.
        editText.setIsRequired(true)

        dropdown = GBUIMatDropdown(this)
        dropdown.setDropdownItems(arrayListOf(GBUIDropdownItem("Red"), GBUIDropdownItem("Green"), GBUIDropdownItem("Blue")))
        dropdown.setDropdownEventListener(object : GBUIMatDropdown.OnDropdownEventListener {
            override fun onItemSelected(itemPosition: Int, item: GBUIDropdownItem) {
                println("Picked item $itemPosition: ${item.value}")
            }
        })

        val frame = GBUIBorderBackgroundView(this)
        frame.setBackground(GBUIBackground(GBUIBackground.BackgroundType.ROUNDED, GBUIColor(255, 236, 179)))
        // Background and border both sit on this one view, and BackgroundTest shows the border
        // drawn over the background.
        frame.setBorder(GBUIMatEditTextBorder(this), GBUIBorderStyle(GBUIColor(0, 121, 107), 4))

        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // This padding is in raw px, not dp.
            setPadding(32, 32, 32, 32)
            addView(editText)
            addView(dropdown)
            addView(frame, LayoutParams(LayoutParams.MATCH_PARENT, 200))
        })
    }
}
