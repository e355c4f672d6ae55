/*
 * Checks TextInputPhoneNumber. Setting phoneNumber displays formatted text, while the property and
 * the change listener return the bare digits. Text that is set directly is formatted as it goes
 * in.
 */
package com.fentero.patient.ui.custom

import android.view.ContextThemeWrapper
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextInputPhoneNumberTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun setFormatsAndListenersGetDigits() {
        val field = TextInputPhoneNumber(context)
        val heard = mutableListOf<String>()
        field.changeListener = object : TextInputPhoneNumber.PhoneNumberChangeListener {
            override fun onPhoneNumberChanged(phoneNumber: String) { heard += phoneNumber }
            override fun onPhoneNumberChangedWithFlag(focus: Boolean, phoneNumber: String) {}
        }
        // Ten digits appear as (555) 123-4567 on screen; reading phoneNumber gives back 5551234567
        // without the formatting.
        field.phoneNumber = "5551234567"

        assertEquals("(555) 123-4567", field.text.toString())
        assertEquals("5551234567", field.phoneNumber)
        assertEquals("5551234567", heard.last())
    }

    @Test
    fun typingIsFormattedAsYouGo() {
        val field = TextInputPhoneNumber(context)
        field.setText("5551234")
        // Seven digits have no area code, so no parentheses appear: 5551234 shows as 555-1234.
        assertEquals("555-1234", field.text.toString())
    }
}
