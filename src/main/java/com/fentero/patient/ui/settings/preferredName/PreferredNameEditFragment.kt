/*
 * Hosts the preferred-name edit screen as Compose content inside a fragment, sending each user
 * action to PreferredNameEditViewModel through onIntent and reacting to the state it emits.
 * Dependencies are injected in onAttach, before super.onAttach, so they are set before onCreate
 * registers the back-press callback and before the view model factory is first used. Each
 * composition collects uiState, draws PreferredNameEditScreen, matches the loading dialog to
 * showLoading and handles at most one pending action. onPositiveClick navigates back for whatever
 * dialogId it receives.
 */
package com.fentero.patient.ui.settings.preferredName

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import app.ui.host.AppBarPresenter
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import app.ui.util.FragmentHelper
import javax.inject.Inject
import app.navigation4.Navigator2
import preferredname.PreferredNameEditViewState
import app.ui.theme.MobilePatientAndroidTheme
import app.common.SavedStateViewModelFactoryHolder

class PreferredNameEditFragment : Fragment(), AlertDialogFragment.AlertDialogListener {

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var preferredNameEditViewModelFactory: PreferredNameEditViewModel.Factory

    /**
     * The delegate creates the view model lazily on first access, so
     * preferredNameEditViewModelFactory must already be injected by then, which onAttach ensures.
     */
    private val viewModel: PreferredNameEditViewModel by viewModels {
        SavedStateViewModelFactoryHolder(preferredNameEditViewModelFactory)
    }

    /**
     * The Dagger Lazy builds the presenter on the first get() and returns that same instance
     * afterwards, so the presenter is only created when the app bar is first set up.
     */
    private val appBarPresenter: AppBarPresenter
        get() = lazyAppBarHelper.get()


    override fun onAttach(context: Context) {
        // If getActivityPresenter returns null, injection is skipped and the first use of any
        // lateinit field throws UninitializedPropertyAccessException.
        FragmentHelper.getActivityPresenter(this)?.injectPreferredNameEditFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // A back press becomes an intent rather than popping directly, so the view model decides
        // what happens and its answer comes back as a consumable action in the state.
        navigator.registerOnBackPressedCallback(this) {
            viewModel.onIntent(PreferredNameEditIntent.HandleBackPress)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // collectAsState recomposes this block on every new uiState emission, which also reruns
        // the two calls below.
        val viewState by viewModel.uiState.collectAsState()

        MobilePatientAndroidTheme {
            PreferredNameEditScreen(viewState, viewModel::onIntent)
        }
        // These run inside composition, so they run again on every recomposition. The loading
        // dialog is shown or dismissed to match showLoading each time.
        updateLoadingDialog(viewState)
        handleConsumableEvent(viewState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAppBar()
    }

    private fun setUpAppBar() {
        with(appBarPresenter) {
            showNavigation()
            clearMenu()
            setTitle(getString(R.string.preferred_identification_title))
            prepareAnimation()
            initialize()
        }
    }

    override fun onPositiveClick(dialogId: Int) {
        navigator.navigateBack()
    }


    private fun updateLoadingDialog(viewState: PreferredNameEditViewState) {

        if (viewState.showLoading) {
            dialogManager.showLoadingDialog()
        } else {
            dialogManager.dismissLoadingDialog()
        }
    }

    private fun handleConsumableEvent(viewState: PreferredNameEditViewState) {
        // getAndConsume() yields each event only once and null afterwards, so recomposing with the same
        // state does not show a dialog twice.
        when (viewState.consumableEvent.getAndConsume()) {

            is PreferredNameAction.ShowNetworkUnavailableDialog -> {
                dialogManager.showNetworkErrorDialog()
            }

            is PreferredNameAction.ShowDiscardChangesDialog -> {
                // The dialog id is passed in so that a result from this dialog can be told apart
                // from PROFILE_SUCCESS_DIALOG.
                dialogManager.showDiscardChangesDialog(parentFragmentManager, PROFILE_DISCARD_CHANGES_DIALOG)
            }

            is PreferredNameAction.ShowGenericErrorDialog -> {
                dialogManager.showGenericErrorDialog()
            }

            is PreferredNameAction.ShowProfileUpdateSuccessDialog ->{
                val context = requireContext()
                // The positive button reaches onPositiveClick, which navigates back after a
                // successful update.
                val alert = AlertDialogFragment.AlertDialogBuilder(context)
                    .setDialogId(PROFILE_SUCCESS_DIALOG)
                    .setTitle(R.string.preferred_identification_update_success_title)
                    .setMessage(R.string.preferred_identification_update_success_message)
                    .setPositiveButton(R.string.common_ok)
                    .setCancellable(true)
                    .build()
                dialogManager.showDialog(parentFragmentManager, alert)

            }
            is PreferredNameAction.ShowProfileUpdateErrorDialogAndLogout -> {
                dialogManager.showGenericErrorDialog()
                // The error dialog is requested first, then the user is signed out and sent home.
                navigator.signOutAndGoHome(true)
            }
            is PreferredNameAction.ShowProfileUpdateNetworkUnavailableDialogAndLogout -> {
                dialogManager.showNetworkErrorDialog()
                navigator.signOutAndGoHome(true)
            }

            is PreferredNameAction.NavigateBack -> {
                navigator.navigateBack()
            }
            // A null result means there is no pending action, or it has already been consumed.
            null -> {}
        }
    }

    companion object {
        private const val PROFILE_DISCARD_CHANGES_DIALOG = 1
        private const val PROFILE_SUCCESS_DIALOG = 2
}}
