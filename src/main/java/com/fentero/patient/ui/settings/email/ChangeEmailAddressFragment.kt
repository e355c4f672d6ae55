/*
 * Lets the user type a new email address and submit it, while a presenter decides validity,
 * progress and the outcome of the save. onAttach injects the fields, opens a communication
 * preferences cache scoped to this fragment, and gives the presenter an interactor built on that
 * cache and the profile repository. The presenter is attached in each onStart and detached with
 * the view. Once the view exists, focus changes, edits and the save button are forwarded to the
 * presenter. It answers through the view callbacks, which toggle the save button, set or clear the
 * field error, show dialogs or a success snackbar, or go back.
 */
package com.fentero.patient.ui.settings.email

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.navigation3.BoldTextFormatter
import app.ui.binding.EditEmailAddressBinding as CommunicationPreferencesEditEmailAddressFragmentBinding
import app.email.ChangeEmailView
import app.email.EmailChangeBasePresenter
import app.email.EmailChangeInteractorImpl
import app.ui.clearError
import app.ui.disable
import app.ui.disableSelectionActionMode
import app.ui.enable
import app.ui.setErrorFromResource
import app.ui.setOnFocusChange
import app.ui.setOnTextChangedInLifecycle
import app.ui.showKeyboard
import app.ui.showSnackbar
import javax.inject.Inject
import app.navigation4.Navigator2 as Navigator
import app.profile2.ProfileRepository
import dagger.Lazy
import app.ui.util.getActivityPresenter
import util.resolveColor

class ChangeEmailAddressFragment : Fragment(), ChangeEmailView {

    @Inject
    lateinit var presenter: EmailChangeBasePresenter

    @Inject
    internal lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var profileRepository: ProfileRepository

    /**
     * Assigned in onAttach; because it is lateinit, reading it before then throws.
     */
    lateinit var communicationPreferencesCache: Cache<CommunicationPreferencesCacheData>

    var binding: CommunicationPreferencesEditEmailAddressFragmentBinding by viewBinding()

    val appBarPresenter: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        // Injection must come first because the cache lookup and the interactor assignment below use injected
        // fields.
        getActivityPresenter()?.injectChangeEmailAddressFragment(this)
        super.onAttach(context)

        // The cache is requested for this fragment under a fixed key.
        communicationPreferencesCache = fragmentScopedCacheManager.getCache(this, "COMMUNICATION_PREFERENCES_CACHE_KEY")
        // Assigned on every attach, so a re-attached fragment hands the presenter a fresh
        // interactor over the cache obtained just above.
        presenter.interactor =
                EmailChangeInteractorImpl(
                        communicationPreferencesCache,
                        profileRepository
                )

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = CommunicationPreferencesEditEmailAddressFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The disclaimer string and a second, styled string are both passed to BoldTextFormatter,
        // which builds the displayed text from them.
        binding.textDisclaimer.text = BoldTextFormatter.format(binding.textDisclaimer.context,
                getString(R.string.change_email_address_disclaimer),
                getString(R.string.change_email_address_disclaimer_styled))
        // Gaining or losing focus is passed to the presenter as the progress visibility flag.
        binding.editTextNewEmail.setOnFocusChange { hasFocus, _ -> presenter.setProgressVisible(hasFocus) }
        // Each text change goes to onEmailTextChanged, registered against the view lifecycle owner
        // rather than the fragment itself.
        binding.editTextNewEmail.setOnTextChangedInLifecycle(viewLifecycleOwner) { onEmailTextChanged(it) }
        binding.editTextNewEmail.disableSelectionActionMode()
        binding.buttonSaveNewEmail.setOnClickListener {
            // The raw field text is submitted as it stands, and any validation is left to the
            // presenter.
            presenter.onEmailSubmitted(binding.editTextNewEmail.text.toString())
        }
        // Posting defers focusing until the view is attached and laid out, when requesting focus
        // and opening the keyboard can take effect.
        view.post { focusEmailField() }
        setupAppBar()
    }

    private fun focusEmailField() {
        binding.editTextNewEmail.requestFocus()
        showKeyboard(binding.editTextNewEmail)
        // Save starts out disabled after the field is focused, and it stays disabled until
        // enableSave is called.
        disableSave()
    }

    private fun setupAppBar() {
        // The navigation control is shown before the menu is cleared and the title is set.
        appBarPresenter.showNavigation()
        appBarPresenter.clearMenu()
        appBarPresenter.setTitle(getString(R.string.change_email_address_title))
        appBarPresenter.prepareAnimation()
    }

    override fun disableSave() {
        binding.buttonSaveNewEmail.disable()
    }

    override fun enableSave() {
        binding.buttonSaveNewEmail.enable()
    }

    override fun showInvalidEmail() {
        binding.layoutNewEmail.setErrorFromResource(R.string.change_email_address_invalid_email)
    }

    override fun clearEmailField() {
        // Clears only the error on the input layout; the typed text stays.
        binding.layoutNewEmail.clearError()
    }

    override fun showEmail(email: String) {
        binding.editTextNewEmail.setText(email)
        binding.editTextNewEmail.setSelection(email.length)
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showGenericError() {
        dialogManager.showGenericErrorDialog()
    }

    override fun showNetworkError() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun showSaved() {
        // Without a context, no snackbar is shown; its background colour is the theme's
        // fillSuccess attribute, resolved against that context.
        context?.let {
            showSnackbar(R.string.communication_preferences_edit_contact_change_email_success,
                    bgColor = resolveColor(it, R.attr.fillSuccess))
        }
    }

    override fun navigateBack() {
        // Goes back through the injected navigator.
        navigator.navigateBack()
    }

    private fun onEmailTextChanged(text: String) {
        // Every edit is forwarded to the presenter through its onSearchTextChanged method.
        presenter.onSearchTextChanged(text)
    }

}
