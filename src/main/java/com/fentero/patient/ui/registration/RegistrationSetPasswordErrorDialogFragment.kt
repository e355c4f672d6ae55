/*
 * Shows a dialog with two close controls whose taps, and the dialog's dismissal, are forwarded to
 * an injected RegistrationBaseScreen presenter. The presenter is attached with this fragment as
 * its TapListener only between onStart and onStop, so it can call onTapped to step the navigator
 * back twice. Injection in onAttach must finish before onStart reads the presenter. Click handlers
 * wrap their work in Dynatrace enter/exit tracing.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.RegistrationSetPasswordErrorDialogBinding
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject
import app.navigation4.Navigator2
import app.registration.RegistrationBaseScreen
import app.registration.TapListener
import com.dynatrace.android.callback.Callback as ClickTracer
import app.ui.util.FragmentHelper

class RegistrationSetPasswordErrorDialogFragment : BaseDialogFragment(), TapListener {
    private var binding: RegistrationSetPasswordErrorDialogBinding by viewBinding()

    @Inject
    lateinit var presenter: RegistrationBaseScreen

    @Inject
    internal lateinit var navigator: Navigator2

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.let {
            // Runs before super.onAttach. If getActivityPresenter returns null, presenter and
            // navigator stay unset, and the first access in onStart throws
            // UninitializedPropertyAccessException.
            it.injectRegistrationSetPasswordErrorDialogFragment(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        RegistrationSetPasswordErrorDialogBinding
            .inflate(inflater, container, false).also {
                // Kept so onViewCreated can wire both close controls.
                binding = it
            }
            .root

    /*
     * -----------
     * Life Cycle:
     * -----------
     */

    override fun onStart() {
        // super.onStart runs first, then the presenter gets this fragment as its TapListener.
        super.onStart()

        // Attach Presenter:
        presenter.attachView(this)
    }

    /**
     * The presenter is detached before super.onStop, so it never holds a stopped dialog.
     */
    override fun onStop() {
        // Detach Presenter:
        presenter.detachView()

        // Parent:
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Action Button #1:
        binding.buttonClose.setOnClickListener(::onFirstButtonClicked)

        // Action Button #2:
        binding.iconClose.setOnClickListener(::onSecondButtonClicked)

        // Dismiss Action:
        setOnDismissAction {
            // Runs the block given to setOnDismissAction, which asks the presenter to refresh its
            // content.
            onDismissAction()
        }
    }

    /*
     * -----------------
     * Action Listeners:
     * -----------------
     */

    private fun onFirstButtonClicked(view: View) {
        // Click tracing:
        ClickTracer.onClick_ENTER(view)
        // try/finally keeps onClick_EXIT paired with onClick_ENTER even if the action throws.
        try {
            // Perform action:
            onFirstButtonAction(view)
        } finally {
            // Click tracing:
            ClickTracer.onClick_EXIT()
        }
    }

    private fun onSecondButtonClicked(view: View) {
        // Click tracing:
        ClickTracer.onClick_ENTER(view)
        try {
            // Perform action:
            onSecondButtonAction(view)
        } finally {
            // Click tracing:
            ClickTracer.onClick_EXIT()
        }
    }

    /**
     * buttonClose calls hideEmptyState, while iconClose below calls showEmptyState. The two close
     * controls deliberately reach different presenter calls.
     */
    private fun onFirstButtonAction(view: View) {
        // Notify Presenter:
        presenter.hideEmptyState()
    }

    private fun onSecondButtonAction(view: View) {
        // Notify Presenter:
        presenter.showEmptyState()
    }

    private fun onDismissAction() {
        // Notify presenter:
        presenter.refreshContent()
    }

    /*
     * ----------------
     * Delegate Methods
     * ----------------
     */

    override fun onTapped() {
        // Navigate back twice:
        navigator.navigateBack()
        // Two back steps in a row. Dropping either one changes where the user lands.
        navigator.navigateBack()
    }

    /*
     * ---------
     * Constants
     * ---------
     */

    companion object {
        // Tag:
        val TAG: String = RegistrationSetPasswordErrorDialogFragment::class.java.simpleName
    }
}
