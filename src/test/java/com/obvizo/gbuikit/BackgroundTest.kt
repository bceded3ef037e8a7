/*
 * Robolectric tests, with native graphics, of the background and border views. Background views
 * are styled with a type and a color, then checked by their drawable, visibility and corner
 * radius. The border test lays out a 200 by 100 px view, draws it into a bitmap and samples single
 * pixels. The color test pins how GBUIColor packs ints and 0 to 1 doubles.
 */
package com.obvizo.gbuikit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View


import com.obvizo.gbuikit.components.background.GBUIBackgroundView
import com.obvizo.gbuikit.components.background.GBUIBorderBackgroundView
import com.obvizo.gbuikit.material.edittext.GBUIMatEditTextBorder
import com.obvizo.gbuikit.styles.GBUIBackground
import com.obvizo.gbuikit.styles.GBUIBackground.BackgroundType
import com.obvizo.gbuikit.styles.GBUIBorderStyle
import com.obvizo.gbuikit.styles.GBUIColor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundTest {

    private val context = RuntimeEnvironment.getApplication()
    private val red = GBUIColor(255, 0, 0)
    private val blue = GBUIColor(0, 0, 255)

    /**
     * Builds a new background view on each call, so the tests share no state.
     */
    private fun styled(type: BackgroundType, color: GBUIColor) =
        GBUIBackgroundView(context).apply { setBackground(GBUIBackground(type, color)) }

    @Test
    fun roundedViewsKeepTheirOwnRadiusAndColor() {
        // The cast checks that both rounded types yield a GradientDrawable.
        val rounded = styled(BackgroundType.ROUNDED, red).background as GradientDrawable
        val square = styled(BackgroundType.SQUAREROUNDED, blue).background as GradientDrawable
        // Only the ROUNDED radius is compared with its dimension resource; the square-rounded view
        // is checked by color alone.
        assertEquals(context.resources.getDimension(R.dimen.gb_border_corner_radius_rounded), rounded.cornerRadius, 0f)
        assertEquals(Color.RED, rounded.color!!.defaultColor)
        assertEquals(Color.BLUE, square.color!!.defaultColor)
    }

    @Test
    fun noneRemovesAndTransparentHides() {
        assertNull(styled(BackgroundType.NONE, red).background)
        // A transparent color hides the view with GONE, and an opaque background makes it VISIBLE
        // again.
        val view = styled(BackgroundType.SQUARE, GBUIColor.TRANSPARENT)
        assertEquals(View.GONE, view.visibility)
        view.setBackground(GBUIBackground(red))
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun customBackground() {
        val view = GBUIBackgroundView(context)
        val default = view.background
        // CUSTOM without a drawable keeps whatever background the view already had.
        view.setBackground(GBUIBackground(BackgroundType.CUSTOM, red))
        assertSame(default, view.background)

        val custom = GradientDrawable()
        // With a drawable given, the view uses that very instance, and a later radius change is
        // written into it.
        view.setBackground(GBUIBackground(BackgroundType.CUSTOM, red), custom)
        assertSame(custom, view.background)
        view.setBackgroundRadius(9)
        assertEquals(9f, custom.cornerRadius, 0f)

        // A custom drawable that takes no radius stays as it is
        val plain = ColorDrawable(Color.RED)
        view.setBackground(GBUIBackground(BackgroundType.CUSTOM, red), plain)
        view.setBackgroundRadius(9)
        assertSame(plain, view.background)
    }

    @Test
    fun colorPacking() {
        // An int keeps its alpha byte, so opaque and half-transparent values both come back
        // unchanged.
        assertEquals(0xFF336699.toInt(), GBUIColor(0xFF336699.toInt()).toInt())
        assertEquals(0x80336699.toInt(), GBUIColor(0x80336699.toInt()).toInt())
        assertEquals(0, GBUIColor(Color.TRANSPARENT).toInt())
        // Alpha 0.5 must give 127 rather than 128, and alpha 0 packs to 0 even for white.
        assertEquals(Color.argb(127, 255, 0, 0), GBUIColor(1.0, 0.0, 0.0, 0.5).toInt())
        assertEquals(0, GBUIColor(1.0, 1.0, 1.0, 0.0).toInt())
    }

    @Test
    fun borderIsDrawnOverBackgroundWithGap() {
        // A Material border stroked red at 4 px, over a blue background.
        val view = GBUIBorderBackgroundView(context)
        val border = GBUIMatEditTextBorder(context)
        view.setBackground(GBUIBackground(blue))
        view.setBorder(border, GBUIBorderStyle(red, 4))
        // Gap from 40 over 40 px, widened by the padding on each side
        border.setBlank(true, 40, 40)

        // The cut is wider than requested by this padding on each side, and the gap checks below
        // depend on it.
        val pad = context.resources.getDimensionPixelSize(R.dimen.gb_matedittext_bordercut_padding)
        var bitmap = draw(view)
        // The left, right and bottom edges and the top outside the gap are red; the center shows
        // the blue background.
        assertEquals(Color.RED, bitmap.getPixel(1, 50))
        assertEquals(Color.RED, bitmap.getPixel(198, 50))
        assertEquals(Color.RED, bitmap.getPixel(100, 98))
        assertEquals(Color.RED, bitmap.getPixel(150, 1))
        assertEquals(Color.BLUE, bitmap.getPixel(100, 50))
        // Samples one px past the widened start, the middle, and two px before the widened end of
        // the gap.
        for (x in listOf(40 - pad + 1, 60, 80 + pad - 2)) {
            assertEquals(Color.BLUE, bitmap.getPixel(x, 1))
        }

        // With the gap closed and the border recolored, the former gap must now draw green.
        border.setBlank(false, 40, 40)
        view.setBorderColor(GBUIColor(0, 255, 0))
        bitmap = draw(view)
        assertEquals(Color.GREEN, bitmap.getPixel(60, 1))
        assertEquals(Color.GREEN, bitmap.getPixel(1, 50))
    }

    private fun draw(view: View): Bitmap {
        // Exact specs fix the size at 200 by 100, so the pixel coordinates above stay valid.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 100)
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
