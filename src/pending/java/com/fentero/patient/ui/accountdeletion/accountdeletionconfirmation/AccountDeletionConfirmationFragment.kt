/*
 * Shows the account deletion confirmation screen in Compose and passes user actions to a
 * fragment-scoped view model. Dependencies are injected in onAttach, and the view model's state
 * flow then drives each recomposition. The confirm callback goes to the parent fragment through
 * Listener. A Close effect read from the state calls dismiss().
 */
package com.fentero.patient.ui.accountdeletion.accountdeletionconfirmation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import base.BaseFragment
import com.fentero.patient.ui.dialog.DialogManager
import app.ui.util.getActivityPresenter
import app.ui.util.ViewModelFactoryProvider
import javax.inject.Inject
import app.ui.theme.AppTheme

class AccountDeletionConfirmationFragment : BaseFragment() {

    /**
     * Only a parent fragment that implements this receives the confirmation; with any other
     * parent, the safe cast yields null and the tap is ignored.
     */
    interface Listener {
        fun onConfirmDeletion()
    }

    /**
     * Created on first access and kept in this fragment's own viewModelStore, so it survives
     * configuration changes of this fragment.
     */
    private val viewModel by ViewModelLazy(
        AccountDeletionConfirmationViewModel::class,
        { viewModelStore },
        ViewModelFactoryProvider(this)
    )
    @Inject
    lateinit var dialogHelper: DialogManager

    override fun onAttach(context: Context) {
        // If no presenter is found, dialogHelper stays uninitialized and any later read throws.
        getActivityPresenter()?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.state.collectAsState()
                AppTheme {
                    Surface(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colors.surface) {
                        AccountDeletionConfirmationScreen(state = state, onIntent = viewModel::onIntent) { (parentFragment as? Listener)?.onConfirmDeletion() }
                    }
                }
                // Runs on every recomposition, so the effect is read through
                // getContentIfNotHandled rather than directly.
                handleState(state)
            }
        }
    }

    private fun handleState(state: AccountDeletionConfirmationState) {
        val effect = state.effect.getContentIfNotHandled()
        // Only a Close effect acts; any other effect, or none, falls through.
        when {
            // Close
            effect is AccountDeletionConfirmationEffect.Close -> {
                dismiss()
            }
        }

    }

    companion object {
        fun create() = AccountDeletionConfirmationFragment()

        val TAG = AccountDeletionConfirmationFragment::class.simpleName
    }
}
