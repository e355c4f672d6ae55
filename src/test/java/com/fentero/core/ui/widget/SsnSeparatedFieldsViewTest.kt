/*
 * Tests SsnSeparatedFieldsView, which spreads an SSN across three EditTexts in groups of 3, 2 and
 * 4 digits and reports the joined text to an OnSsnInputViewTextChangeListener. It also checks that
 * the confirmLayout end icon toggles password masking on all three fields together. A last test
 * checks that the view inflates and works inside the RegistrationDodSponsorIdBinding layout.
 */
package com.fentero.core.ui.widget

import android.text.method.PasswordTransformationMethod
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.ui.binding.RegistrationDodSponsorIdBinding
import com.google.android.material.textfield.TextInputLayout
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SsnSeparatedFieldsViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Returns the fields in SSN order, so mapping their text yields the groups left to right.
     */
    private fun fields(view: SsnSeparatedFieldsView) = listOf(R.id.editSsnField1, R.id.editSsnField2, R.id.editSsnField3)
        .map { view.findViewById<android.widget.EditText>(it)!! }

    @Test
    fun `a full ssn splits 3-2-4, a shorter one after it clears the later fields, and the listener hears each`() {
        val view = SsnSeparatedFieldsView(context)
        val heard = mutableListOf<String?>()
        view.setOnSsnInputViewTextChange(object : SsnSeparatedFieldsView.OnSsnInputViewTextChangeListener {
            override fun onTextChanged(ssn: String?) {
                heard += ssn
            }
        })

        // Nine digits fill all three groups as 123, 45 and 6789.
        view.setSsn("123456789")

        assertEquals(listOf("123", "45", "6789"), fields(view).map { it.text.toString() })
        // Only the final notification is asserted, so the number of intermediate calls is left
        // open.
        assertEquals("123456789", heard.last())

        // Four digits fill the first group and one digit of the second. The third field, which
        // held 6789, must be emptied rather than left stale.
        view.setSsn("1234")

        assertEquals(listOf("123", "4", ""), fields(view).map { it.text.toString() })
        assertEquals("1234", heard.last())
    }

    @Test
    fun `the end icon unmasks all three fields and masks them again`() {
        val view = SsnSeparatedFieldsView(context)
        val layout = view.findViewById<TextInputLayout>(R.id.confirmLayout)!!
        // The fields are masked first, so the first click has masking to remove.
        fields(view).forEach { it.transformationMethod = PasswordTransformationMethod.getInstance() }

        layout.findViewById<android.view.View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        // Unmasking sets the transformation method to null on every field.
        fields(view).forEach { assertNull(it.transformationMethod) }

        layout.findViewById<android.view.View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        fields(view).forEach { assertTrue(it.transformationMethod is PasswordTransformationMethod) }
    }

    @Test
    fun `the sponsor screen's binding finds the ssn view in its layout`() {
        val binding = RegistrationDodSponsorIdBinding.inflate(LayoutInflater.from(context), null, false)
        // Calling setSsn through the binding's ssnFields property confirms that the layout places
        // this custom view under that id.
        binding.ssnFields.setSsn("1234")
        assertEquals(listOf("123", "4", ""), fields(binding.ssnFields).map { it.text.toString() })
    }
}
