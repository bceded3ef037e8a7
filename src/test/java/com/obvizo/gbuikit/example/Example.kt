/*
 * Drives the example activity end to end. A click on the selector opens a popup whose list is
 * taken from Robolectric's latest popup window, and a click on row 1 selects Green. The decor view
 * is then drawn into a bitmap and written out as a PNG.
 */
package com.obvizo.gbuikit.example

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.ListView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import java.io.FileOutputStream

/**
 * Runs the example under Robolectric: opens the dropdown, taps its second item, saves the window as target/example.png
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Example {

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
        activity.dropdown.getSpinnerSelectorView().performClick()
        val list = shadowOf(activity.application).latestPopupWindow.contentView as ListView
        list.performItemClick(null, 1, 1)
        // Drains queued work so the selection is shown before drawing.
        shadowOf(Looper.getMainLooper()).idle()

        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        // The path is relative to the working directory, and use closes the stream.
        FileOutputStream("target/example.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/example.png")
    }
}
