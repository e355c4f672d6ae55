/*
 * A one-button warning dialog whose button hands its click to an injected presenter. The
 * activity's component fills the injected fields on attach, the presenter is attached to this
 * fragment on start and detached when the view is destroyed.
 */
package com.fentero.patient.ui.dialog

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation4.Navigator2
import app.presentation.ActionBaseState
import cart2.CartRepository
import ui.binding.DialogGenericWarningBinding
import com.fentero.patient.ui.BaseActivity
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject

/**
 * A dialog with one action, run by its presenter. The component hands it the dialog manager, the
 * navigator (its session provider) and the cart repository before the presenter.
 */
class ActionDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var session: Navigator2

    @Inject
    lateinit var cartRepository: CartRepository

    @Inject
    lateinit var presenter: ActionBaseState

    private var binding: DialogGenericWarningBinding by viewBinding()

    /**
     * Injection runs before super.onAttach; if the host is not a BaseActivity, nothing is injected
     * and the lateinit fields stay unset.
     */
    override fun onAttach(context: Context) {
        (activity as? BaseActivity)?.component?.injectActionDialogFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGenericWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // This runs after onViewCreated, so the view already exists when the presenter is
        // attached.
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the positive button is wired, and its taps go to presenter.onAction.
        binding.positiveButton.setOnClickListener { presenter.onAction() }
    }
}
