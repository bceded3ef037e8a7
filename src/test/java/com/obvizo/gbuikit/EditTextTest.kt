/*
 * Robolectric tests of the edit text, its autofill hook and the text view's size handling. They
 * check that the required flag appends an asterisk to the hint whatever the order of calls, that
 * an autofill listener receives values instead of the field, and that the text view remembers its
 * size in sp.
 */
package com.obvizo.gbuikit

import android.util.TypedValue
import android.view.autofill.AutofillValue

import com.obvizo.gbuikit.components.edittext.GBUIEditText
import com.obvizo.gbuikit.components.edittext.GBUIEditTextView
import com.obvizo.gbuikit.components.textview.GBUITextView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class EditTextTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun requiredHintAndText() {
        val editText = GBUIEditText(context)
        editText.setHint("Name")
        // The asterisk is added whether the flag is set before or after the hint, and removed when
        // the flag is cleared.
        editText.setIsRequired(true)
        assertEquals("Name*", editText.getHintView().text.toString())
        editText.setIsRequired(false)
        assertEquals("Name", editText.getHint())
        editText.setIsRequired(true)
        editText.setHint("City")
        assertEquals("City*", editText.getHint())

        editText.setText("Paris")
        assertEquals("Paris", editText.getEditText().text.toString())
        assertEquals("Paris", editText.getText())
        assertNotNull(editText.getLeftIndicator())
        assertNotNull(editText.getRightIndicator())
    }

    @Test
    fun autofillListenerTakesOverAutofill() {
        val view = GBUIEditTextView(context)
        view.autofill(AutofillValue.forText("filled"))
        assertEquals("filled", view.text.toString())

        val received = ArrayList<CharSequence?>()
        // Once a listener is set, the value goes to it and the field keeps its earlier text.
        view.autofillListener = object : GBUIEditTextView.AutofillListener {
            override fun onAutofill(value: AutofillValue?) {
                received.add(value?.textValue)
            }
        }
        view.autofill(AutofillValue.forText("other"))
        assertEquals(listOf("other"), received.map { it.toString() })
        assertEquals("filled", view.text.toString())
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun textViewKeepsItsSizeInSp() {
        val view = GBUITextView(context)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f)
        assertEquals(16f, view.viewTextSize, 0.01f)
        view.textSize = 20f
        assertEquals(20f, view.viewTextSize, 0.01f)
        assertEquals(40f, view.textSize, 0.01f)

        // A size given in sp in XML is kept as the same sp value.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.textSize, "18sp").build()
        assertEquals(18f, GBUITextView(context, attrs).viewTextSize, 0.01f)
    }
}
