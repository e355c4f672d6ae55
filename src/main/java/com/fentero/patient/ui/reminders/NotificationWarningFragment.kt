/*
 * Shows a warning dialog about reminder notifications and offers a button that opens the system
 * settings for the app. Dependencies are injected from the host activity in onAttach. The
 * presenter is attached in onStart and detached in onDestroyView. The dialog buttons call the
 * presenter through companion extensions, and the presenter answers through showPermissionDenied.
 * That method launches the app-details settings screen or, if nothing handles it, the general
 * application settings list.
 */
package com.fentero.patient.ui.reminders

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.DialogGenericWarningBinding
import com.weltenia.medcopharmacy.R
import delegates.viewBinding
import delegates.viewBinding as fragmentProperty
import ui.dialogs.BaseDialogFragment
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import app.reminder.ui.NotificationWarningBaseActivity
import app.reminder.ui.ReminderPermissionView
import app.ui.hide

class NotificationWarningFragment : BaseDialogFragment(), ReminderPermissionView {

    companion object {
        /**
         * A "package:" scheme URI whose scheme-specific part is the app package, which
         * ACTION_APPLICATION_DETAILS_SETTINGS uses to choose which app's page opens.
         */
        private val settingsUri = Uri.fromParts("package", "com.weltenia.medcopharmacy", null)

        /**
         * The positive (go to settings) button is wired to presenter.onDeny, and the negative
         * button below goes to presenter.onAllow.
         */
        private fun NotificationWarningFragment.onPrimaryClick(view: View) {
            presenter.onDeny()
        }

        private fun NotificationWarningFragment.onSecondaryClick(view: View) {
            presenter.onAllow()
        }
    }

    @Inject
    lateinit var presenter: NotificationWarningBaseActivity<ReminderPermissionView>

    private var binding: DialogGenericWarningBinding by viewBinding()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter field is set before onStart uses
        // it. If no activity presenter is found, it stays uninitialised.
        getActivityPresenter()?.injectNotificationWarningFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGenericWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // run makes the binding the receiver, so the view fields are used directly while getString
        // still resolves on the fragment.
        binding.run {
            titleText.text = getString(R.string.dose_reminders_notification_warning_title)
            messageText.text = getString(R.string.dose_reminders_notification_warning_description)
            positiveButton.text = getString(R.string.dose_reminders_notification_warning_go_to_settings)
            positiveButton.setOnClickListener { onPrimaryClick(it) }
            // The secondary button is hidden, so only the positive and negative buttons can be
            // tapped.
            buttonSecondary.hide()
            negativeButton.setOnClickListener { onSecondaryClick(it) }
        }
    }

    override fun showPermissionDenied() {
        // When the fragment has no activity, nothing is launched.
        activity?.let {activity ->
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = settingsUri
            }

            // resolveActivity checks that some activity handles the intent before startActivity,
            // because launching an unmatched intent throws ActivityNotFoundException.
            if (intent.resolveActivity(activity.packageManager) != null) {
                startActivity(intent)
            } else {
                // Falls back to the general application settings screen
                intent.action = Settings.ACTION_APPLICATION_SETTINGS
                // The package URI is cleared because the general settings action is resolved
                // without the app-specific data.
                intent.data = null

                // If neither settings screen resolves, the method returns without opening anything
                // or telling the user.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * A public wrapper that lets outside callers close the dialog through DialogFragment.dismiss.
     */
    fun dismiss6() {
        dismiss()
    }
}
