/*
 * Hosts the account deletion screen as Compose content inside a fragment. The view model's uiState
 * is collected into `state` and drawn by AccountDeletionContent, and user intents go back through
 * `handleIntent`. On each composition pass the same state also drives the loading dialog and the
 * one-time events, which navigate, show a snackbar or hand a dialog to DialogManager. Injected
 * fields are filled in onAttach, and the app bar is set up once the view exists.
 */
package com.fentero.patient.ui.accountdeletion.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import app.ui.host.AppBarPresenter
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.showSnackbar
import app.ui.util.ViewModelFactoryProvider
import app.ui.util.getActivityPresenter
import app.navigation4.Navigator2 as Navigator
import app.ui.theme.MobilePatientAndroidTheme
import com.fentero.patient.ui.accountdeletion.AccountDeletionViewModel
import app.accountdeletion.AccountDeletionViewState
import app.accountdeletion.DeleteAccountStatus
import com.fentero.patient.ui.accountdeletion.AccountDeletionEvent
import javax.inject.Inject

/**
 * Fragment that shows the account deletion screen.
 */
class AccountDeletionFragment : Fragment() {

    /**
     * Scoped to this fragment's own viewModelStore and built by ViewModelFactoryProvider, so the
     * view model lives as long as this fragment's store.
     */
    private val viewModel: AccountDeletionViewModel by ViewModelLazy(
        AccountDeletionViewModel::class,
        { viewModelStore },
        ViewModelFactoryProvider(this),
    )

    @Inject
    lateinit var navigator: Navigator

    /**
     * The dagger.Lazy wrapper defers creating the presenter until `appBarHelper` is first read,
     * which happens in setupAppBar.
     */
    @Inject
    lateinit var lazyAppBarHelper: dagger.Lazy<AppBarPresenter>

    @Inject
    lateinit var dialogManager: DialogManager

    private val appBarHelper: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        // Fills the @Inject fields; if there is no activity presenter they stay unset, and the
        // first use of any lateinit field throws UninitializedPropertyAccessException.
        getActivityPresenter()?.injectAccountDeletionFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Each new value emitted by uiState updates `state` and recomposes this block,
                // including the two handlers below.
                val state by viewModel.uiState.collectAsState()

                MobilePatientAndroidTheme {
                    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
                        AccountDeletionContent(state = state, onIntent = viewModel::handleIntent)
                    }
                }

                // These run on every recomposition that reads state. handleResult relies on
                // getAndConsume yielding an event only once, so navigation and dialogs
                // are not repeated.
                handleLoading(state)
                handleResult(state)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppBar()
    }

    private fun setupAppBar() {
        appBarHelper.apply {
            clearMenu()
            showNavigation()
            setTitle(getString(R.string.account_settings_delete_account_label))
            prepareAnimation()
        }
    }

    /**
     * The view model's one-time events; its dialogs (confirmation, locked account, error, no
     * connection) are drawn by AccountDeletionContent from the dialog status.
     */
    private fun handleResult(state: AccountDeletionViewState) {
        // For example, a success event navigates and shows the snackbar once; a later pass with
        // the same state gets null here and does nothing.
        state.consumableEvent.getAndConsume()?.let { result ->
            when (result) {
                is AccountDeletionEvent.DeleteUserAccountSuccess -> {
                    navigator.accountDeleted()
                    showSnackbar(R.string.delete_account_successfully)
                }
                // Closing the error or locked-account dialog ends the session.
                is AccountDeletionEvent.LogOut -> navigator.logOut()
                // The service refused the deletion: back to the settings, which tell so.
                is AccountDeletionEvent.ShowAccountLockedDialog -> {
                    navigator.navigateBack()
                    dialogManager.showDeletionFailedDialog()
                }
            }
        }
    }

    private fun handleLoading(state: AccountDeletionViewState) {
        // Any status other than LOADING, including the first composition, calls
        // dismissLoadingDialog. That call must therefore be harmless when no loading dialog is
        // showing.
        if (state.dialogStatus == DeleteAccountStatus.LOADING) {
            dialogManager.showLoadingDialog()
        } else {
            dialogManager.dismissLoadingDialog()
        }
    }
}
