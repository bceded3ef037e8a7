/*
 * Builds the collapsed view of a dropdown from a GBUISpinnerStyle. getSpinnerView inflates a row
 * with a selected-value text and an arrow image. It then colors both with the primary color, gives
 * the row a background with fill, stroke and shape, sets padding and can center the content. It
 * keeps the last inflated row so that setBorder, centerSpinnerContent and arrowImageView can work
 * on it.
 */
package com.obvizo.gbuikit.components.dropdown.helpers

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.obvizo.gbuikit.R
import com.obvizo.gbuikit.components.textview.GBUITextView
import com.obvizo.gbuikit.styles.GBUISpinnerStyle
import com.obvizo.gbuikit.utils.GBUiUtils

class GBUISpinnerHelper(private val spinnerStyle: GBUISpinnerStyle, private val context: Context) {

    /**
     * Only getSpinnerView sets this. arrowImageView reads it with !!, so calling arrowImageView
     * before getSpinnerView throws.
     */
    private var spinnerView: View? = null

    fun getSpinnerView(parent: ViewGroup, selectedValue: String?): View {
        // Passing the parent with attachToRoot false lets its layout params be used while the
        // caller attaches the row. Each call replaces the row the helper keeps.
        spinnerView = LayoutInflater.from(context).inflate(R.layout.gb_dropdown_selected_item, parent, false)

        // Selected Item View
        spinnerView!!.findViewById<GBUITextView>(R.id.viewSelectedItem).apply {
            setTextColor(spinnerStyle.primaryColor.toInt())
            text = selectedValue
            textSize = spinnerStyle.valueTextSize
            // A valueMaxEms of -1 means no ems limit is set.
            if (spinnerStyle.valueMaxEms != -1) {
                setMaxEms(spinnerStyle.valueMaxEms)
            }
        }

        // Arrow View
        val arrowDrawable = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            VectorDrawableCompat.create(context.resources, R.drawable.gb_dropdown_arrow, null)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.gb_dropdown_arrow)
        }

        // With the safe call, a row without an arrow id skips the tinting.
        spinnerView!!.findViewById<AppCompatImageView>(R.id.viewDropdownArrow)?.apply {
            setImageDrawable(arrowDrawable)
            setColorFilter(spinnerStyle.primaryColor.toInt(), PorterDuff.Mode.MULTIPLY)
        }

        // Background and Border
        setBorder()

        // Content Padding
        spinnerView!!.setPadding(
                spinnerStyle.contentPadding.left, spinnerStyle.contentPadding.top,
                spinnerStyle.contentPadding.right, spinnerStyle.contentPadding.bottom
        )

        // Content Alignment
        if (spinnerStyle.centerContent) {
            centerSpinnerContent()
        }

        return spinnerView!!
    }

    /**
     * Centers the content of the spinner SelectedItemView and the arrow ImageView
     */
    private fun centerSpinnerContent() {
        // Weight 0 stops the text from taking the row's leftover space. The cast throws if the
        // parent's params are not LinearLayout params.
        spinnerView?.findViewById<GBUITextView>(R.id.viewSelectedItem)?.apply {
            // Reset weight to 0
            (layoutParams as LinearLayout.LayoutParams).weight = 0f
        }
    }

    private fun setBorder() {
        if (spinnerView == null) return

        val drawable = GradientDrawable()
        drawable.setColor(spinnerStyle.secondaryColor.toInt())

        // A primary color of 0 gets no stroke. Otherwise the stroke is 1dp, converted to pixels
        // for this context.
        if (spinnerStyle.primaryColor.toInt() != 0) {
            drawable.setStroke(GBUiUtils.convertDpToPixel(1f, context), spinnerStyle.primaryColor.toInt())
        }

        when (spinnerStyle.borderType) {
            GBUISpinnerStyle.BorderType.SQUARE ->
                drawable.shape = GradientDrawable.RECTANGLE

            GBUISpinnerStyle.BorderType.SQUAREROUNDED -> {
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadius = GBUiUtils.convertDpToPixel(3f, context).toFloat()
            }

            // ROUNDED uses an oval, not a rounded rectangle. Any other border type keeps
            // GradientDrawable's default shape.
            GBUISpinnerStyle.BorderType.ROUNDED ->
                drawable.shape = GradientDrawable.OVAL

            else -> {
            }
        }

        spinnerView!!.background = drawable
    }

    val arrowImageView: AppCompatImageView
        get() = spinnerView!!.findViewById<AppCompatImageView>(R.id.viewDropdownArrow)

}
