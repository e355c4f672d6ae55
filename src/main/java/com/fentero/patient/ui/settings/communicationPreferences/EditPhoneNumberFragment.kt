/*
 * Lets the user edit a phone number and save it through a ContactPresenter. On attach, the
 * activity presenter injects the fragment. The fragment then gets a fragment-scoped communication
 * preferences cache and gives the presenter a PhoneNumberStore over that cache and the profile
 * repository. The view is built in onCreateView and wired in onViewCreated, and it is handed to
 * the presenter in onStart. Each edit re-checks the number to turn the save button on or off, and
 * save passes the number to the presenter. The presenter drives the screen back through the
 * EmailEditor callbacks, which fill in the number, show or dismiss dialogs, show a snackbar, or
 * navigate up.
 */
package com.fentero.patient.ui.settings.communicationPreferences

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
import app.ui.binding.PhoneNumberEditBinding as CommunicationPreferencesEditPhoneNumberFragmentBinding
import com.fentero.patient.ui.custom.TextInputPhoneNumber
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import app.ui.disable
import app.ui.disableSelectionActionMode
import app.ui.enable
import app.ui.showKeyboard
import app.ui.showSnackbar
import app.common.PhoneNumberLinkifier
import javax.inject.Inject
import app.navigation4.Navigator2 as AppNavigator
import app.communication.preferences.ContactPresenter
import app.communication.preferences.EmailEditor
import app.communication.preferences.PhoneNumberStore
import app.profile2.ProfileRepository
import app.ui.util.FragmentHelper
import util.resolveColor

class EditPhoneNumberFragment : Fragment(), EmailEditor {

    /**
     * Assigned in onCreateView; every other method reads it, so they may only run while the
     * fragment's view exists.
     */
    var binding: CommunicationPreferencesEditPhoneNumberFragmentBinding by viewBinding()

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    @Inject
    lateinit var dialogManager: DialogManager
    @Inject
    lateinit var navigator: AppNavigator
    @Inject
    lateinit var presenter: ContactPresenter<EmailEditor>
    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    /**
     * Not injected; onAttach assigns it under the same key string EditTextNumberFragment uses, so
     * both ask the manager for one cache key.
     */
    lateinit var communicationPreferencesCache: Cache<CommunicationPreferencesCacheData>
    @Inject
    lateinit var profileRepository: ProfileRepository


    /**
     * Injection must run before the cache lookup and the interactor assignment, because they read injected
     * lateinit fields. If no activity presenter is found, injection is skipped and those reads
     * throw.
     */
    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectEditPhoneNumberFragment(this)

        super.onAttach(context)
        communicationPreferencesCache =
            fragmentScopedCacheManager.getCache(this, "COMMUNICATION_PREFERENCES_CACHE_KEY")
        // The interactor is replaced on every attach, so the presenter reads and writes through
        // the cache held by this fragment instance.
        presenter.interactor = PhoneNumberStore(communicationPreferencesCache, profileRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b = CommunicationPreferencesEditPhoneNumberFragmentBinding.inflate(inflater, container, false)
        binding = b
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart follows onViewCreated, so when the presenter gets the view, binding is already
        // set for callbacks such as setEmail.
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both callbacks re-validate the number; the flag passed to the second is ignored.
        binding.editPhoneNumber.changeListener = object : TextInputPhoneNumber.PhoneNumberChangeListener {
            override fun onPhoneNumberChanged(phoneNumber: String) {
                updateSaveButton(phoneNumber)
            }

            override fun onPhoneNumberChangedWithFlag(selectedFlag: Boolean, phoneNumber: String) {
                updateSaveButton(phoneNumber)
            }
        }
        binding.editPhoneNumber.disableSelectionActionMode()

        binding.buttonSave.setOnClickListener {
            // The button is enabled only after updateSaveButton accepted the latest edit, and the
            // current field value goes to the presenter unchanged.
            presenter.onTextNumberChanged(binding.editPhoneNumber.phoneNumber!!)
        }

        // Posted to the view's queue so focus and the keyboard are requested after the current
        // pass; the same runnable then disables save.
        view.post {
            binding.editPhoneNumber.requestFocus()
            showKeyboard(binding.editPhoneNumber)
            hideSaveButton()
        }
        setupAppBar()
    }

    fun hideSaveButton() {
        binding.buttonSave.disable()
    }

    fun showSaveButton() {
        binding.buttonSave.enable()
    }

    /**
     * Save is enabled only for numbers that PhoneNumberLinkifier.isPhoneNumber accepts.
     */
    fun updateSaveButton(number: String?) {
        if (PhoneNumberLinkifier.isPhoneNumber(number)) {
            showSaveButton()
        } else {
            hideSaveButton()
        }
    }

    /**
     * Shows navigation, clears the menu, prepares the bar animation and sets the edit-phone title;
     * called once per onViewCreated.
     */
    private fun setupAppBar() {
        appBarController.showNavigation()
        appBarController.clearMenu()
        appBarController.prepareAnimation()
        appBarController.setTitle(getString(R.string.communication_preferences_edit_contact_edit_phone_number_title))
    }

    /**
     * Each read goes through the Dagger Lazy, so the AppBarPresenter is created on first use and
     * the same instance is returned after.
     */
    val appBarController: AppBarPresenter
        get() = lazyAppBarHelper.get()

    /**
     * Index 14 is the length of a formatted ten-digit number such as (123) 456-7890. It is capped
     * at the length of the text just set.
     */
    override fun setEmail(phoneNumber: String) {
        binding.editPhoneNumber.phoneNumber = phoneNumber
        // Places the cursor at the end of a fully formatted number
        binding.editPhoneNumber.setSelection(minOf(14, binding.editPhoneNumber.length()))
    }


    /**
     * The presenter events map onto DialogManager: back shows the loading dialog, done shows the
     * generic error dialog, cancel dismisses the loading dialog.
     */
    override fun onBackPressed() {
        dialogManager.showLoadingDialog()
    }

    override fun onDoneClicked() {
        dialogManager.showGenericErrorDialog()
    }

    override fun onCancelClicked() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showNetworkError() {
        dialogManager.showNetworkErrorDialog()
    }

    /**
     * Shows the phone-change success snackbar tinted with the theme's fillSuccess color; nothing
     * is shown if the fragment has no context.
     */
    override fun hideError() {
        context?.let {
            showSnackbar(
                R.string.communication_preferences_edit_contact_change_phone_success,
                bgColor = resolveColor(it, R.attr.fillSuccess)
            )
        }
    }

    override fun showError() {
        // Leaves this screen through the app navigator.
        navigator.navigateUp()
    }
}
