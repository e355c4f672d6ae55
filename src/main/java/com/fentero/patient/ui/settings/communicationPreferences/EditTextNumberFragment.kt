/*
 * Lets the user edit a text-message number and save it through an EditPhoneNumberBasePresenter. On
 * attach, the activity presenter injects the fragment, and the fragment builds a
 * TextNumberRepository over the fragment-scoped communication preferences cache and the profile
 * repository. It sets that repository as the presenter's interactor. After the view is created and
 * wired, onStart attaches the fragment as a LanguageSelectionView. Edits toggle the save button,
 * and save sends the number to presenter.savePhoneNumber. The presenter answers through the view
 * callbacks, which load the number, drive dialogs, show a success snackbar or navigate up.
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
import app.ui.binding.TextNumberBinding as CommunicationPreferencesEditTextNumberFragmentBinding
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
import app.communication.preferences.EditPhoneNumberBasePresenter
import app.communication.preferences.LanguageSelectionView
import app.communication.preferences.TextNumberRepository
import app.profile2.ProfileRepository
import app.ui.util.FragmentHelper
import util.resolveColor

class EditTextNumberFragment : Fragment(), LanguageSelectionView {
    /**
     * Set in onCreateView and read by every later method, so those may only run while the view
     * exists.
     */
    var binding: CommunicationPreferencesEditTextNumberFragmentBinding by viewBinding()

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    @Inject
    lateinit var dialogManager: DialogManager
    @Inject
    lateinit var navigator: AppNavigator
    @Inject
    lateinit var presenter: EditPhoneNumberBasePresenter
    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    /**
     * Assigned in onAttach, not injected, from the cache manager under the key string also used by
     * EditPhoneNumberFragment.
     */
    lateinit var communicationPreferencesCache: Cache<CommunicationPreferencesCacheData>
    @Inject
    lateinit var profileRepository: ProfileRepository


    override fun onAttach(context: Context) {
        // Injection must come first: the lines after it read injected lateinit fields, and if no
        // activity presenter is found those reads throw.
        FragmentHelper.getActivityPresenter(this)?.injectEditTextNumberFragment(this)

        super.onAttach(context)
        communicationPreferencesCache =
            fragmentScopedCacheManager.getCache(this, "COMMUNICATION_PREFERENCES_CACHE_KEY")
        // Each attach gives the presenter a fresh TextNumberRepository over this fragment's cache.
        presenter.interactor = TextNumberRepository(communicationPreferencesCache, profileRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b = CommunicationPreferencesEditTextNumberFragmentBinding.inflate(inflater, container, false)
        binding = b
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after onViewCreated, so binding is set before the presenter can call setLanguage or
        // the other callbacks.
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonSave.setOnClickListener {
            // The field value is sent as-is; the button is only enabled when the last edit passed
            // updateSaveButton.
            presenter.savePhoneNumber(binding.editTextNumber.phoneNumber!!)
        }

        // Both callbacks re-check the number, and the flag argument is not used.
        binding.editTextNumber.changeListener = object : TextInputPhoneNumber.PhoneNumberChangeListener {
            override fun onPhoneNumberChanged(phoneNumber: String) {
                updateSaveButton(phoneNumber)
            }

            override fun onPhoneNumberChangedWithFlag(selectedFlag: Boolean, phoneNumber: String) {
                updateSaveButton(phoneNumber)
            }
        }
        binding.editTextNumber.disableSelectionActionMode()

        // Posted so the field takes focus and the keyboard after the current pass; the runnable
        // then disables save.
        view.post {
            binding.editTextNumber.requestFocus()
            showKeyboard(binding.editTextNumber)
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
     * The button state follows PhoneNumberLinkifier.isPhoneNumber on every edit.
     */
    fun updateSaveButton(number: String?) {
        if (PhoneNumberLinkifier.isPhoneNumber(number)) {
            showSaveButton()
        } else {
            hideSaveButton()
        }
    }

    /**
     * Shows navigation, clears the menu, prepares the animation and sets the edit-text-number
     * title.
     */
    private fun setupAppBar() {
        appBarController.showNavigation()
        appBarController.clearMenu()
        appBarController.prepareAnimation()
        appBarController.setTitle(getString(R.string.communication_preferences_edit_contact_edit_text_number_title))
    }

    /**
     * Read through the Dagger Lazy, so the AppBarPresenter is created on first access and reused
     * afterwards.
     */
    val appBarController: AppBarPresenter
        get() = lazyAppBarHelper.get()

    /**
     * The cursor goes to the text length capped at 14. For example, 8 characters put it at 8, 20
     * characters stop it at 14, and null or empty text gives 0.
     */
    override fun setLanguage(textNumber: String?) {
        binding.editTextNumber.phoneNumber = textNumber
        // Places the cursor at the end of a fully formatted number
        binding.editTextNumber.setSelection(minOf(14, binding.editTextNumber.text?.length ?: 0))
    }


    /**
     * Presenter events map onto DialogManager: back shows the loading dialog, done the generic
     * error dialog, cancel dismisses the loading dialog.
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
     * Shows the text-number success snackbar tinted with fillSuccess; it is skipped when the
     * fragment has no context.
     */
    override fun hideError() {
        context?.let {
            showSnackbar(
                R.string.communication_preferences_edit_contact_change_text_success,
                bgColor = resolveColor(it, R.attr.fillSuccess)
            )
        }
    }

    override fun showError() {
        // Leaves this screen through the app navigator.
        navigator.navigateUp()
    }
}
