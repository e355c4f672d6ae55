/*
 * Confirmation dialog shown after a reminder is added. onAttach injects the presenter and
 * navigator through the activity presenter. The view reuses a generic success layout, retitled
 * with a reminder headline and a close label. The presenter is attached in onStart and detached in
 * onDestroyView. Both close controls call presenter.onResume, and the presenter's showDetails
 * callback dismisses the dialog.
 */
package com.fentero.patient.ui.reminders

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.GenericSuccessDialogBinding
import com.weltenia.medcopharmacy.R
import ui.dialogs.BaseDialogFragment
import app.ui.hide
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import app.navigation4.Navigator2 as AppNavigator
import app.reminder.ui.ReminderBaseActivity
import app.reminder.ui.ReminderDetailsView

/**
 * Add Reminder Success dialog confirming reminder creation.
 */
class AddReminderSuccessDialogFragment : BaseDialogFragment(), ReminderDetailsView {

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit presenter and navigator are set
        // before any later lifecycle method reads them.
        getActivityPresenter()?.injectAddReminderSuccessDialogFragment(
            this
        )
        super.onAttach(context)
    }

    @Inject
    lateinit var presenter: ReminderBaseActivity
    @Inject
    lateinit var navigator: AppNavigator

    private var binding: GenericSuccessDialogBinding by viewBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GenericSuccessDialogBinding.inflate(inflater, container, false)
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
        binding.textHeadline.text = getString(R.string.dose_reminders_added_successfully)
        // Both content text views are hidden, so only the headline and the single button remain
        // visible.
        binding.textContent.hide()
        binding.textSubContent.hide()
        binding.buttonPrimary.text = getString(R.string.common_close)

        // The close icon and the primary button trigger the same presenter call.
        binding.iconClose.setOnClickListener {
            presenter.onResume()
        }

        binding.buttonPrimary.setOnClickListener {
            presenter.onResume()
        }
    }

    fun close() {
        dismiss()
    }

    /**
     * Implements ReminderDetailsView by dismissing, which has the same effect as close.
     */
    override fun showDetails() {
        dismiss()
    }
}
