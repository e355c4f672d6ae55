/*
 * Shows an SSN as three input fields holding 3 digits, 2 digits and the rest, and reports the
 * joined text to an optional listener. setSsn splits a string across the fields, and any edit
 * rebuilds ssn from all three fields and notifies the listener. Focus moves forward when a field
 * fills and back when it empties. The end icon switches masking on all three fields together.
 */
package com.fentero.core.ui.widget

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.disableSelectionActionMode
import app.ui.setOnTextChanged
import ui.binding.SsnFieldsBinding

class SsnSeparatedFieldsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: SsnFieldsBinding
    /**
     * Holds the last joined value; setSsn stores it only for inputs of 6 to 9 characters, and
     * notifyTextChanged overwrites it on every edit.
     */
    private var ssn = ""
    var onSsnInputViewTextChangeListener: OnSsnInputViewTextChangeListener? = null

    /**
     * Splits the SSN across the three fields. An empty string leaves the fields unchanged.
     *
     * @param ssn formatted ssn
     */
    @Suppress("unused")
    fun setSsn(ssn: String) {
        // Strings longer than 9 characters match no branch and are ignored; for example,
        // "123456789" fills "123", "45" and "6789".
        when {
            ssn.isNotEmpty() -> when {
                ssn.length <= 3 -> {
                    // display the first field only
                    binding.editSsnField3.setText("")
                    binding.editSsnField2.setText("")
                    binding.editSsnField1.setText(ssn.substring(0))
                }

                ssn.length in 4..5 -> {
                    // display first, and second field
                    binding.editSsnField3.setText("")
                    binding.editSsnField1.setText(ssn.substring(0, 3))
                    binding.editSsnField2.setText(ssn.substring(3))
                }

                ssn.length in 6..9 -> {
                    // display all three fields
                    this.ssn = ssn
                    binding.editSsnField1.setText(ssn.substring(0, 3))
                    binding.editSsnField2.setText(ssn.substring(3, 5))
                    binding.editSsnField3.setText(ssn.substring(5))
                }
            }
        }
    }

    private fun notifyTextChanged() {
        // concatenate all three fields
        ssn = ("" + binding.editSsnField1.text + binding.editSsnField2.text
                + binding.editSsnField3.text)
        if (onSsnInputViewTextChangeListener != null) {
            onSsnInputViewTextChangeListener!!.onTextChanged(ssn)
        }
    }

    @Suppress("unused")
    fun setOnSsnInputViewTextChange(listener: OnSsnInputViewTextChangeListener) {
        // Same effect as assigning onSsnInputViewTextChangeListener directly.
        onSsnInputViewTextChangeListener = listener
    }

    interface OnSsnInputViewTextChangeListener {
        fun onTextChanged(ssn: String?)
    }

    init {
        // Inflated with this layout as parent, so the three fields become its children.
        binding = SsnFieldsBinding.inflate(
            LayoutInflater.from(context), this,
            true
        )

        // move the cursor to the end whenever focus changes
        binding.editSsnField1.onFocusChangeListener = View.OnFocusChangeListener { _: View?, _: Boolean ->
            binding.editSsnField1.setSelection(
                binding.editSsnField1.text.toString().length
            )
        }
        binding.editSsnField2.onFocusChangeListener = View.OnFocusChangeListener { _: View?, _: Boolean ->
            binding.editSsnField2.setSelection(
                binding.editSsnField2.text.toString().length
            )
        }
        binding.editSsnField3.onFocusChangeListener = View.OnFocusChangeListener { _: View?, _: Boolean ->
            binding.editSsnField3.setSelection(
                binding.editSsnField3.text.toString().length
            )
        }
        // move to the next field when one is full, back to the previous one when emptied
        binding.editSsnField1.setOnTextChanged { text: String ->
            notifyTextChanged()
            // Field 1 is full at 3 characters; the listener is notified before focus moves.
            if (text.length == 3) {
                binding.editSsnField1.clearFocus()
                binding.editSsnField2.requestFocus()
            }
        }
        binding.editSsnField2.setOnTextChanged { text: String ->
            notifyTextChanged()
            // Field 2 is full at 2 characters; emptying it sends focus back to field 1.
            if (text.length == 2) {
                binding.editSsnField2.clearFocus()
                binding.editSsnField3.requestFocus()
            }
            if (text.isEmpty()) {
                binding.editSsnField1.requestFocus()
            }
        }
        binding.editSsnField3.setOnTextChanged { text: String ->
            notifyTextChanged()
            // Field 3 has no forward step; emptying it returns focus to field 2, while field 1 has
            // no backward step.
            if (text.isEmpty()) {
                binding.editSsnField3.clearFocus()
                binding.editSsnField2.requestFocus()
            }
        }

        binding.confirmLayout.setEndIconOnClickListener { view: View ->
            // toggle passwords (set to null to disable masking)
            if (binding.editSsnField3.transformationMethod is PasswordTransformationMethod) {
                binding.editSsnField1.transformationMethod = null
                binding.editSsnField2.transformationMethod = null
                binding.editSsnField3.transformationMethod = null
            } else {
                binding.editSsnField1.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.editSsnField2.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.editSsnField3.transformationMethod = PasswordTransformationMethod.getInstance()
            }

            // move the cursor to the end
            binding.editSsnField3.setSelection(binding.editSsnField3.text.toString().length)
        }

        binding.editSsnField1.disableSelectionActionMode()
        binding.editSsnField2.disableSelectionActionMode()
        binding.editSsnField3.disableSelectionActionMode()
    }

    companion object
}
