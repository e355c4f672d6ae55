/*
 * Acts as the view for the two-step verification settings screen, driven by an injected
 * BaseFactorPresenter through the FactorSetupView callbacks. Dependencies are injected in
 * onAttach, the binding is inflated in onCreateView, and the app bar, info link, back handling and
 * row click listeners are set up in onViewCreated. The presenter is attached in onStart and
 * detached in onDestroyView. Row clicks go to the presenter, which calls back to reveal rows, fill
 * in the mobile number or email, manage loading and error dialogs, or navigate to factor entry.
 */
package com.fentero.patient.ui.settings.mfa

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.mfa.FactorType
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import app.ui.binding.TwoStepVerificationSettingsBinding as TwoStepVerificationSettingsFragmentBinding
import app.core.error.ApiError
import app.ui.show
import app.ui.util.FragmentHelper
import javax.inject.Inject
import app.mfa.BaseFactorPresenter
import app.mfa.FactorSetupView
import app.navigation4.Navigator2 as AppNavigator
import app.phone.PhoneNumberFormatter
import app.ui.text.linkify

class TwoStepVerificationSettingsFragment : Fragment(), FactorSetupView {
    private var binding: TwoStepVerificationSettingsFragmentBinding by viewBinding()
    /**
     * Resolved through the Dagger Lazy on each access, so the presenter is only created when
     * onViewCreated first uses it.
     */
    private val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()
    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var presenter: BaseFactorPresenter

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var dialogManager: DialogManager

    override fun showAddMobileLayout() {
        binding.run { layoutAddMobile.show() }
    }

    override fun showAddEmailLayout() {
        binding.run { layoutAddEmail.show() }
    }

    /**
     * Dismisses every dialog the manager shows, unlike hideProgress, which closes only the loading
     * dialog.
     */
    override fun dismissDialog() {
        dialogManager.dismissAllDialogs()
    }

    override fun hideProgress() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showDialog() {
        dialogManager.showLoadingDialog()
    }

    override fun onAttach(context: Context) {
        // Injection must run before any lateinit field is read; if no activity presenter is found,
        // nothing is injected and the first field access throws.
        FragmentHelper.getActivityPresenter(this)?.injectTwoStepVerificationSettingsFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TwoStepVerificationSettingsFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner so the callback is removed with the view, and enabled from
        // the start so back always goes through the navigator.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigator.navigateBack()
            }
        })

        appBar.run {
            initialize()
            showNavigation()
            clearMenu()
            setTitle(getString(R.string.account_settings_two_step_verification))
        }

        // The "learn more" part of the info text is clickable
        binding.textInfo.run {
            // The learn-more string is appended after a space and passed again as the span to make
            // clickable.
            text = (getString(R.string.mfa_settings_info) + " " + getString(R.string.mfa_settings_learn_more)).linkify(requireContext(), getString(R.string.mfa_settings_learn_more)) {
                presenter.onLearnMoreClicked()
            }
            // Without a link movement method the clickable span would not receive touch events.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.layoutAddMobile.setOnClickListener {
            onAddMobileClick()
        }

        binding.layoutAddEmail.setOnClickListener {
            onAddEmailClick()
        }

        // This row reaches the presenter's phone handler, separate from the mobile row above.
        binding.layoutAddPhone.setOnClickListener {
            onAddFactorClick()
        }
    }

    private fun onAddMobileClick() {
        presenter.onAddMobileClicked()
    }

    private fun onAddEmailClick() {
        presenter.onAddEmailClicked()
    }

    private fun onAddFactorClick() {
        presenter.onAddPhoneClicked()
    }

    /**
     * Same effect as hideProgress; both close only the loading dialog.
     */
    override fun dismissLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun openFactorSetup(factor: FactorType, value: String?, phoneId: String?) {
        // Null arguments become empty strings, so openFactorSetup(factor, null, null) navigates
        // with "" for both value and phoneId.
        navigator.navigateToFactorEntry(factor, value ?: "", phoneId ?: "")
    }

    override fun showError(error: ApiError) {
        dialogManager.showErrorDialog()
    }

    override fun showMobileNumber(mobileNumber: String) {
        binding.run {
            imageCheckText.show()
            // The check image marks the factor as present, and the formatted number replaces the
            // add-mobile text.
            textAddMobile.text = PhoneNumberFormatter.formatNumber(mobileNumber)
        }
    }

    override fun navigateBack() {
        navigator.navigateBack()
    }

    override fun showEmail(factor: String) {
        // The add prompt is replaced with the email label, and the given string is shown as the
        // address.
        binding.textEmail.text = getString(R.string.account_settings_email_label)
        binding.textAddEmail.text = factor
    }
}
