/*
 * Shows the non-discrimination legal notice as a dialog. onCreateView inflates the layout, and
 * onViewCreated then wires both buttons to dismiss it and fills three contact texts from HTML
 * string resources, applying makeLinksClickable to the phone text only.
 */
package com.fentero.patient.ui.legal

import delegates.viewBinding
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.dialogs.BaseDialogFragment
import com.fentero.patient.databinding.NonDiscriminationFragmentBinding
import com.weltenia.medcopharmacy.R
import extensions.makeLinksClickable

class NonDiscriminationDialogFragment : BaseDialogFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists; onViewCreated
     * relies on that order.
     */
    private var binding: NonDiscriminationFragmentBinding by viewBinding()

    //-- Lifecycle handlers ------------------------------------------------------------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NonDiscriminationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonClose.setOnClickListener { closeDialog() }
        binding.buttonDone.setOnClickListener { closeDialog() }

        // Each contact string resource holds markup that Html.fromHtml turns into styled text
        // before it is shown.
        binding.textNonDiscriminationContactOnline.text = Html.fromHtml(resources.getString(R.string.legal_notices_non_discrimination_contact_online))
        binding.textNonDiscriminationContactMail.text = Html.fromHtml(resources.getString(R.string.legal_notices_non_discrimination_contact_mail))
        binding.textNonDiscriminationContactPhone.text = Html.fromHtml(resources.getString(R.string.legal_notices_non_discrimination_contact_phone))
        binding.textNonDiscriminationContactPhone.makeLinksClickable()

    }

    //-- Class methods -----------------------------------------------------------------------------------------------------------------------------------

    private fun closeDialog() {
        // Both the close and done buttons route here, so dismissal behavior changes in one place.
        dismiss()
    }

}
