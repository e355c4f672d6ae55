/*
 * A dialog that the activity presenter injects with dependencies before it attaches, and whose
 * injected presenter is attached to it only between onStart and onStop. The close icon and the
 * primary button do the same thing: each calls presenter.refreshContent() inside tracing enter and
 * exit callbacks. As a CompletionListener, the dialog dismisses itself whenever onComplete is
 * called.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dynatrace.android.callback.Callback as ClickCallback
import ui.dialogs.BaseDialogFragment
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import app.ui.binding.OhiHelpDialogBinding as RegistrationOhiHelpDialogFragmentBinding
import adobe.analytics.AnalyticsTracker
import app.registration.RegistrationBaseFragment
import app.registration.CompletionListener

class RegistrationOhiHelpDialogFragment : BaseDialogFragment(), CompletionListener {

    var binding: RegistrationOhiHelpDialogFragmentBinding by viewBinding()

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var presenter: RegistrationBaseFragment

    override fun onAttach(context: Context) {
        // Injection happens only when an activity presenter is found, and it must happen before
        // onStart reads the lateinit presenter.
        getActivityPresenter()?.injectRegistrationOhiHelpDialogFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        RegistrationOhiHelpDialogFragmentBinding.inflate(inflater, container, false).run {
            // The binding is stored through the viewBinding delegate so onViewCreated can reach
            // its views, and its root becomes the dialog's content.
            binding = this
            binding.root
        }

    override fun onStart() {
        super.onStart()
        // Attaching here and detaching in onStop means the presenter holds this listener only
        // while the dialog is started.
        presenter.attach(this)
    }

    override fun onStop() {
        presenter.detach()
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks are wrapped in enter/exit callbacks for tracing
        binding.iconClose.setOnClickListener { clickedView ->
            ClickCallback.onClick_ENTER(clickedView)
            try {
                presenter.refreshContent()
            } finally {
                // Because this runs in finally, the exit callback fires even if refreshContent
                // throws, so every enter is balanced by an exit.
                ClickCallback.onClick_EXIT()
            }
        }

        binding.buttonPrimary.setOnClickListener { clickedView ->
            ClickCallback.onClick_ENTER(clickedView)
            try {
                presenter.refreshContent()
            } finally {
                ClickCallback.onClick_EXIT()
            }
        }
    }

    override fun onComplete() {
        dismiss()
    }
}
