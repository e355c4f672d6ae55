/*
 * A registration step for OHI coverage: a yes/no choice shown as two checkable text views, plus a
 * continue button, a help link and a subtitle that includes the current year. Taps are forwarded
 * to MoreAboutYouPresenterBase, and the presenter sets check marks, button state, the info dialog
 * and navigation through RegistrationView callbacks whose names differ from what their bodies do.
 * The presenter gets an OhiCoverageStore over the fragment-scoped cache, using the same key string
 * as the name step. It is attached in onStart and detached in onDestroyView.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import app.ui.binding.RegistrationOhiBinding as RegistrationOhiFragmentBinding
import com.weltenia.medcopharmacy.R
import app.ui.util.FragmentHelper
import javax.inject.Inject
import app.registration.MoreAboutYouPresenterBase
import app.registration.OhiCoverageStore
import app.registration.RegistrationView

class RegistrationOhiFragment : RegistrationFragment(), RegistrationView {

    private var binding: RegistrationOhiFragmentBinding by viewBinding()
    @Inject
    lateinit var presenter: MoreAboutYouPresenterBase
    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    override fun onBackPressed() {
        binding.buttonContinue.isEnabled = true
    }

    /**
     * isChecked and the checkmark drawable change together, so the visible mark always matches the
     * state. This clears the Yes option, and checkYesOption sets it.
     */
    override fun showSuccess() {
        binding.textViewYesOption.isChecked = false
        binding.textViewYesOption.setCheckMarkDrawable(null)
    }

    override fun showNextStep() {
        binding.buttonContinue.isEnabled = false
    }

    // The presenter asks for the yes answer through hideKeyboard (RegistrationView's name).
    override fun hideKeyboard() = checkYesOption()

    fun checkYesOption() {
        binding.textViewYesOption.isChecked = true
        binding.textViewYesOption.setCheckMarkDrawable(R.drawable.icon_native_checkmark)
    }

    /**
     * Marks the No option, and showSpinner undoes it.
     */
    override fun clearErrors() {
        binding.textViewNoOption.isChecked = true
        binding.textViewNoOption.setCheckMarkDrawable(R.drawable.icon_native_checkmark)
    }

    override fun showSpinner() {
        binding.textViewNoOption.isChecked = false
        binding.textViewNoOption.setCheckMarkDrawable(null)
    }

    override fun onAttach(context: Context) {
        // Injection must come before the next line reads the lateinit presenter and cache manager.
        FragmentHelper.getActivityPresenter(this)?.let { it.injectRegistrationOhiFragment(this) }
        super.onAttach(context)
        presenter.interactor = OhiCoverageStore(fragmentScopedCacheManager.getCache(this, "REGISTRATION_CACHE_KEY"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RegistrationOhiFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super<RegistrationFragment>.onDestroyView()
        presenter.detachView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Yes goes to onSubmitClicked, No to onBackClicked, Continue to onNextClicked and the help
        // text to onEditClicked.
        binding.textViewYesOption.setOnClickListener { presenter.onSubmitClicked() }
        binding.textViewNoOption.setOnClickListener { presenter.onBackClicked() }
        binding.buttonContinue.setOnClickListener { presenter.onNextClicked() }
        binding.textRegistrationOhiHelp.setOnClickListener { presenter.onEditClicked() }
        setupAppBar(R.string.registration_ohi_title)
    }

    override fun hideSpinner() {
        // Opens the OHI info dialog.
        dialogManager.showOhiInfoDialog()
    }

    override fun showError(currentYear: String) {
        // The presenter supplies the year as a string, which fills the format argument of
        // registration_ohi_message.
        binding.textRegistrationOhiSubtitle.text = getString(R.string.registration_ohi_message, currentYear)
    }

    override fun navigateNext() {
        registrationNavigator.navigateFromOhi()
    }
}
