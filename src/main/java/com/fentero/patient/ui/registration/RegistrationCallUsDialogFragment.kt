/*
 * Shows a registration dialog that asks the user to call, with a headline, a message, a phone
 * number and one call button. In onAttach the activity presenter injects the navigator and
 * presenter. The presenter then gets an interactor built from the default contact number string.
 * onStart and onStop attach and detach this fragment as the presenter's view, so showMessage,
 * showError and dismissDialog arrive only while the dialog is started. Taps on the close icon, the
 * call button and the linkified number are all passed to presenter methods.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.dialogs.BaseDialogFragment
import com.weltenia.medcopharmacy.R
import app.ui.binding.GenericInfoDialogBinding
import app.ui.hide
import app.navigation4.Navigator2 as Navigator
import app.registration.DefaultPhoneNumberProvider
import app.registration.DialogView
import app.registration.InteractorPresenterBase
import app.ui.text.getThemeAttrData
import app.ui.util.FragmentHelper
import app.util.dialPhone
import app.ui.util.linkifyText
import javax.inject.Inject

/**
 * Generic Info Dialog implementation asking the user to call us during registration.
 */
class RegistrationCallUsDialogFragment : BaseDialogFragment(), DialogView {

    /**
     * Assigned in onCreateView; onViewCreated and the DialogView callbacks all read it, so they
     * rely on the view having been created.
     */
    private var binding: GenericInfoDialogBinding by viewBinding()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: InteractorPresenterBase

    //region Life Cycle
    override fun onAttach(context: Context) {
        // Injection must run before the presenter is used below; if getActivityPresenter returns
        // null nothing is injected and reading the lateinit presenter throws
        // UninitializedPropertyAccessException.
        FragmentHelper.getActivityPresenter(this)
            ?.injectRegistrationCallUsDialogFragment(this)

        super.onAttach(context)

        val defaultMessage = getString(R.string.contact_us_default_number)

        // Built from the same string that onViewCreated first puts in textSubContent.
        presenter.interactor = DefaultPhoneNumberProvider(defaultMessage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GenericInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView()

        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.textHeadline.text = getString(R.string.registration_call_us_header)
        binding.textContent.text = getString(R.string.registration_call_us_message)
        // Placeholder until showMessage replaces it with the presenter's number and linkifies it.
        binding.textSubContent.text = getString(R.string.contact_us_default_number)
        binding.textSubContent.setTextColor(
            requireContext().getThemeAttrData(
                R.attr.textLinkBase
            )
        )
        binding.buttonPrimary.text = getString(R.string.common_call_us)
        binding.buttonSecondary.hide()

        // The close icon is routed to presenter.onBackClicked through onCallUsClicked.
        binding.iconClose.setOnClickListener {
            onCallUsClicked(it)
        }

        binding.buttonPrimary.setOnClickListener {
            onCallButtonClicked(it)
        }
    }

    //endregion

    //region DialogView
    override fun showMessage(phoneNumber: String) {
        binding.textSubContent.run {
            text = phoneNumber

            linkifyText {
                onPhoneNumberTapped(it)
            }
        }
    }

    override fun showError(phoneNumber: String) {
        // Dials the number the presenter passes in, using the dialPhone extension on the context.
        requireContext().dialPhone(phoneNumber)
    }

    override fun dismissDialog() {
        // Dismissal goes through the navigator's navigateUp rather than the fragment's own
        // dismiss.
        navigator.navigateUp()
    }
    //endregion

    //region UI Event Handlers
    private fun onPhoneNumberTapped(phoneNumber: String) {
        // The tapped number is not used; the presenter alone decides what a tap does.
        presenter.onHelpClicked()
    }

    private fun onCallUsClicked(v: View) {
        presenter.onBackClicked()
    }

    private fun onCallButtonClicked(v: View) {
        presenter.onNextClicked()
    }
    //endregion
}
