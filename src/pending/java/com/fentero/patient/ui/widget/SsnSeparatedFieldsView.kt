/*
 * Splits an SSN entry across three text fields and joins them back into one string for a listener.
 * The init block inflates the layout, checks each required view and builds a binding shared by
 * every field helper. Text watchers get positions 0, 1 and 2, and the view runs focus listeners
 * per field and an end-icon handler on the third field. concatFieldsAndNotify rebuilds ssnValue
 * from the three fields and passes it to the registered listener. setSsn works the other way,
 * cutting a string into 3, 2 and 4 characters.
 */
package com.fentero.patient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.weltenia.medcopharmacy.R
import shared.base.text.TextWatcherAttacher
import ui.binding.SsnFieldsBinding
import shared.base.app.ui.ssn.SsnEndIconClickListener
import shared.base.app.ui.ssn.SsnField1FocusListener
import shared.base.app.ui.ssn.SsnField2FocusListener
import shared.base.app.ui.ssn.SsnField3FocusListener
import unnamed.SsnFieldTextWatcher

class SsnSeparatedFieldsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding: SsnFieldsBinding
    /**
     * Written by concatFieldsAndNotify, and by setSsn only for 6 to 9 characters.
     */
    var ssnValue: String = ""
    /**
     * When null, concatFieldsAndNotify stores the value but notifies no one.
     */
    private var onSsnInputChangeListener: OnSsnInputChangeListener? = null

    init {

        val root = LayoutInflater.from(context).inflate(
                R.layout.ssn_separated_fields_view,
                this,
                false
        )
        addView(root)
        // Look up every view of the layout; the first missing one fails.
        fun missingView(id: Int) = NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(id))
        )
        val editSsnField1 = root.findViewById<TextInputEditText>(R.id.editSsnField1)
                ?: throw missingView(R.id.editSsnField1)
        val editSsnField1Layout = root.findViewById<TextInputLayout>(R.id.editSsnField1Layout)
                ?: throw missingView(R.id.editSsnField1Layout)
        val editSsnField2 = root.findViewById<TextInputEditText>(R.id.editSsnField2)
                ?: throw missingView(R.id.editSsnField2)
        val editSsnField2Layout = root.findViewById<TextInputLayout>(R.id.editSsnField2Layout)
                ?: throw missingView(R.id.editSsnField2Layout)
        val editSsnField3 = root.findViewById<TextInputEditText>(R.id.editSsnField3)
                ?: throw missingView(R.id.editSsnField3)
        val editSsnField3Layout = root.findViewById<TextInputLayout>(R.id.editSsnField3Layout)
                ?: throw missingView(R.id.editSsnField3Layout)
        val rootLayout = root as ConstraintLayout
        val textDash1 = root.findViewById<TextView>(R.id.textDash1)
                ?: throw missingView(R.id.textDash1)
        val textDash2 = root.findViewById<TextView>(R.id.textDash2)
                ?: throw missingView(R.id.textDash2)
        // rootLayout fills two constructor slots, the binding root and the next parameter; the
        // order must match SsnFieldsBinding.
        binding = SsnFieldsBinding(
                rootLayout,
                editSsnField1,
                editSsnField1Layout,
                editSsnField2,
                editSsnField2Layout,
                editSsnField3,
                editSsnField3Layout,
                rootLayout,
                textDash1,
                textDash2
        )
        // Each field has its own focus listener class, and all three share this binding.
        binding.editSsnField1.onFocusChangeListener = SsnField1FocusListener(binding)
        binding.editSsnField2.onFocusChangeListener = SsnField2FocusListener(binding)
        binding.editSsnField3.onFocusChangeListener = SsnField3FocusListener(binding)
        // Each watcher gets its field position (0, 1 or 2 from DEFAULT_INDEX), this view and the
        // binding.
        TextWatcherAttacher.attachTextWatcher(
                binding.editSsnField1,
                SsnFieldTextWatcher(
                        DEFAULT_INDEX, this, binding
                )
        )
        TextWatcherAttacher.attachTextWatcher(
                binding.editSsnField2,
                SsnFieldTextWatcher(
                        DEFAULT_INDEX + 1,
                        this,
                        binding
                )
        )
        TextWatcherAttacher.attachTextWatcher(
                binding.editSsnField3,
                SsnFieldTextWatcher(
                        DEFAULT_INDEX + 2,
                        this,
                        binding
                )
        )
        // Only the third field's layout gets an end-icon click handler.
        editSsnField3Layout.setEndIconOnClickListener(SsnEndIconClickListener(binding))
    }

    companion object {

        /**
         * Serves as the first substring offset in setSsn and as the base of the watcher positions.
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun concatFieldsAndNotify(ssnSeparatedFieldsView: SsnSeparatedFieldsView) {
            // Concatenates the current field texts in order; for example "123", "45" and "6789"
            // give "123456789", and "12" with two empty fields gives "12".
            val ssnValues = with(ssnSeparatedFieldsView.binding) {
                "" + editSsnField1.text + editSsnField2.text + editSsnField3.text
            }
            ssnSeparatedFieldsView.ssnValue = ssnValues
            // The stored value and the notified value are the same string.
            ssnSeparatedFieldsView.onSsnInputChangeListener?.onSsnChanged(ssnValues)
        }
    }

    fun getOnSsnInputViewTextChangeListener(): OnSsnInputChangeListener? {
        return onSsnInputChangeListener
    }

    /**
     * Takes a non-null listener; the nullable setter below also allows clearing it.
     */
    fun setOnSsnInputViewTextChange(listener: OnSsnInputChangeListener) {
        onSsnInputChangeListener = listener
    }

    /**
     * Setter to set a [OnSsnInputChangeListener]
     *
     * @param ssnInputChangeListener [OnSsnInputChangeListener] object used to notify the text changes
     */
    fun setOnSsnInputViewTextChangeListener
                (ssnInputChangeListener: OnSsnInputChangeListener?) {
        onSsnInputChangeListener = ssnInputChangeListener
    }

    /**
     * Updates each SSN entry field based on the Ssn value provided.
     *
     * @param ssn
     *         the Ssn value.
     */
    fun setSsn(ssn: String) {
        with(binding) {
            // An empty string changes nothing, so the fields keep their text.
            if (ssn.isNotEmpty()) {
                // For example, "12" goes entirely into field 1, and fields 2 and 3 keep their
                // current text.
                if (ssn.length <= 3) {
                    editSsnField1.setText(ssn.substring(DEFAULT_INDEX))
                } else if (ssn.length > 3 && ssn.length <= 5) {
                    editSsnField1.setText(ssn.substring(DEFAULT_INDEX, DEFAULT_INDEX + 3))
                    editSsnField2.setText(ssn.substring(DEFAULT_INDEX + 3))
                } else if (ssn.length > 5 && ssn.length <= 9) {
                    // This is the only branch that writes ssnValue directly; shorter inputs leave
                    // it as it was.
                    this@SsnSeparatedFieldsView.ssnValue = ssn
                    editSsnField1.setText(ssn.substring(DEFAULT_INDEX, DEFAULT_INDEX + 3))
                    editSsnField2.setText(ssn.substring(DEFAULT_INDEX + 3, DEFAULT_INDEX + 5))
                    editSsnField3.setText(ssn.substring(DEFAULT_INDEX + 5))
                }
            }
        }
    }

    /**
     * An interface which listens text changes in SSN input text views.
     */
    interface OnSsnInputChangeListener {
        /**
         * Receives the three fields joined in order, built by concatFieldsAndNotify.
         */
        fun onSsnChanged(ssn: String)
    }
}
