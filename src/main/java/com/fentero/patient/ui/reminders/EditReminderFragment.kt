/*
 * Fragment for editing an existing reminder passed in through navigation arguments. onAttach
 * injects dependencies, creates or reuses a fragment-scoped cache seeded with the template, and
 * gives the presenter a ReminderEditorInteractor built from that cache, the repository and the
 * template. All of this happens before onStart attaches the presenter. The presenter drives the
 * screen through ReminderDetailsContract callbacks, which fill bound views, show snackbars and
 * dialogs, or navigate. Clicks, the notification switch, the back press, the app-bar delete menu
 * and the positive click of a dialog are all forwarded to presenter methods.
 */
package com.fentero.patient.ui.reminders

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.ReminderCacheData
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.garraro.model.ReminderTemplate
import app.ui.binding.EditReminderBinding as EditReminderFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.showSnackbar
import app.ui.showToast
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import app.logging.Logger
import app.navigation4.Navigator2 as AppNavigator
import app.reminder.ui.EditReminderFragmentArgs
import app.reminder.ui.ReminderDetailsContract
import app.reminder.ui.ReminderEditorBasePresenter
import app.reminder.ui.ReminderEditorInteractor
import app.reminder.ui.ReminderTemplateFormatter
import dagger.Lazy
import reminders.ReminderRepository

/**
 * Fragment for editing an existing reminder.
 */
class EditReminderFragment : Fragment(), ReminderDetailsContract,
    DeleteReminderFragment.DeleteReminderListener, AlertDialogFragment.AlertDialogListener {
    /**
     * Receives a new interactor in onAttach. It is attached in onStart and detached in onStop, so
     * it holds this view only while the fragment is started.
     */
    @Inject
    lateinit var presenter: ReminderEditorBasePresenter
    @Inject
    lateinit var navigator: AppNavigator
    /**
     * Resolved only when appBarHelperView is first read, which is in setupAppBar.
     */
    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var reminderRepository: ReminderRepository

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    /**
     * Assigned in onAttach. Reading it earlier throws because it is lateinit.
     */
    private lateinit var reminderCache: Cache<ReminderCacheData>

    private var binding: EditReminderFragmentBinding by viewBinding()

    /**
     * Read in onAttach, so the fragment must be created with arguments that hold reminderTemplate.
     */
    private val args: EditReminderFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Must run first, because every injected lateinit field used below is unset until it does.
        getActivityPresenter()?.injectEditReminderFragment(this)
        super.onAttach(context)
        val template = args.reminderTemplate
        val cacheData = ReminderCacheData(template)
        // The cache is requested under a fixed key, with data built from the navigation-argument
        // template as its seed.
        reminderCache = fragmentScopedCacheManager.getOrCreateCache(
            this,
            "EDIT_REMINDER_CACHE_KEY",
            cacheData
        )
        // The interactor is replaced on every attach and shares the cache and template set up just
        // above.
        presenter.interactor = ReminderEditorInteractor(
                reminderCache,
                reminderRepository,
                args.reminderTemplate
            )

        // A back press is routed to presenter.onCancel and does not leave the screen directly.
        navigator.registerOnBackPressedCallback(this) {
            presenter.onCancel()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditReminderFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // animateIn pairs with prepareAnimation in setupAppBar. The presenter is already
        // detached in onStop.
        appBarHelperView.animateIn()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        presenter.detach()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textViewDetails.setOnClickListener {
            presenter.onPause()
        }

        // This fires for user toggles and also when showEditor or onReminderTurnedOff change
        // isChecked, so presenter.onToggleEditMode also sees programmatic changes.
        binding.switchReminderNotifications.setOnCheckedChangeListener { _, isChecked ->
            presenter.onToggleEditMode(isChecked)
        }

        binding.reminderDisplayName.textEditDisplayName
            .setOnClickListener {
                presenter.onBackPressed()
            }

        binding.reminderFrequency.textEditFrequency.setOnClickListener {
            presenter.onRefresh()
        }

        binding.reminderTimes.textEditTime.setOnClickListener {
            presenter.onDiscard()
        }


        binding.buttonSave.setOnClickListener {
            presenter.onResume()
        }

        // Descriptions are built from the text the buttons and labels hold at this point.
        setupContentDescriptions()

        setupAppBar()
    }

    private fun setupContentDescriptions() {
        // For example, a button reading "Edit" next to a label reading "Name" gets the description
        // "Edit Name".
        binding.reminderDisplayName.textEditDisplayName.let { editButton ->
            editButton.contentDescription =
                "${editButton.text} ${binding.reminderDisplayName.textDisplayNameLabel.text}"
            ViewCompat.setAccessibilityDelegate(editButton, createAccessibilityDelegate())
        }

        binding.reminderFrequency.textEditFrequency.let { frequencyButton ->
            frequencyButton.contentDescription =
                "${frequencyButton.text} ${binding.reminderFrequency.textFrequencyLabel.text}"
            ViewCompat.setAccessibilityDelegate(frequencyButton, createAccessibilityDelegate())
        }

        binding.reminderTimes.textEditTime.let { timesButton ->
            timesButton.contentDescription =
                "${timesButton.text} ${binding.reminderTimes.textTimeLabel.text}"
            ViewCompat.setAccessibilityDelegate(timesButton, createAccessibilityDelegate())
        }
    }

    /**
     * A new delegate is created for each button. It keeps the default node info from super and
     * changes only the class name.
     */
    private fun createAccessibilityDelegate() = object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = Button::class.java.name
            // Mark each item as a button for TalkBack navigation
        }
    }

    /**
     * The menu is cleared before the title is set. The menu listener shows DeleteReminderFragment
     * in childFragmentManager, and this fragment implements that dialog's listener.
     */
    private fun setupAppBar() {
        appBarHelperView.apply {
            clearMenu()
            setTitle(getString(R.string.dose_reminders_edit_reminder_title))
            prepareAnimation()
            setNavigationContentDescription(
                R.drawable.icon_native_delete,
                getString(R.string.dose_reminders_accessibility_delete_reminder)
            )
            setMenuListener {
                DeleteReminderFragment.newInstance().show(childFragmentManager, DeleteReminderFragment.TAG)
            }
        }
    }

    /**
     * Calls get on the Lazy each time it is read, then casts the result to AppBarPresenter.
     */
    private val appBarHelperView get() = lazyAppBarHelper.get() as AppBarPresenter

    /**
     * The presenter's hideLoading call is shown here as the delete-success snackbar.
     */
    override fun hideLoading() {
        showSnackbar(R.string.dose_reminders_delete_success_message)
    }

    /**
     * The presenter's showLoading call is shown here as the edit-success snackbar.
     */
    override fun showLoading() {
        showSnackbar(R.string.dose_reminders_edit_success_message)
    }

    override fun onDelete() {
        dialogManager.showErrorDialog(this)
    }

    override fun showEditScreen() {
        navigator.navigateToDeviceRegistration(true)
    }

    override fun showDetails() {
        showToast("View Details clicked")
    }

    override fun showSaved() {
        dialogManager.showSavedDialog()
    }

    override fun hideDeleteDialog() {

        navigator.navigateToDeviceSettings(true)
    }

    override fun hideEditor() {
        navigator.navigateToReminderList(true)
    }

    override fun refresh() {
        navigator.navigateUp()
    }

    override fun showProgress() {
        dialogManager.showLoadingDialog()
    }

    override fun hideProgress() {
        dialogManager.dismissLoadingDialog()
    }

    override fun onBack() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun showDeleteDialog() {
        // When activity is null, a warning is logged and no dialog is shown.
        val dialog = AlertDialogFragment.AlertDialogBuilder(activity ?: run {
            Logger.warn("Null activity upon showAlertDialog.")
            return
        })
            .setTitle(R.string.dose_reminders_edit_reminder_discard_dialog_title)
            .setMessage(R.string.dose_reminders_edit_reminder_discard_dialog_message)
            .setPositiveButton(R.string.common_yes)
            .setNegativeButton(R.string.common_no)
            .setCancellable(false)
            .build()
        // The dialog cannot be cancelled, so it closes only through a button. It is shown through
        // parentFragmentManager.
        dialogManager.show(parentFragmentManager, dialog)
    }

    override fun showEditor(reminderTemplate: ReminderTemplate) {
        // Setting isChecked fires the switch listener when the value changes, which calls
        // presenter.onToggleEditMode.
        binding.switchReminderNotifications.isChecked = reminderTemplate.active
    }

    override fun showReminder(reminderTemplate: ReminderTemplate) {
        binding.reminderDisplayName.textDisplayNameMessage.text = reminderTemplate.displayName
    }

    override fun showTemplate(reminderTemplate: ReminderTemplate) {
        // The view's own context is passed to the formatter, which produces the text for the times
        // of day.
        binding.reminderTimes.textTimeMessage.text = ReminderTemplateFormatter.formatTimesOfDay(
            binding.reminderTimes.textTimeMessage.context,
            reminderTemplate.timesOfDay
        )
    }

    override fun deleteTemplate(reminderTemplate: ReminderTemplate) {
        binding.reminderFrequency.textFrequencyMessage.text = ReminderTemplateFormatter.formatFrequency(
            binding.reminderFrequency.textFrequencyMessage.context,
            reminderTemplate
        )
    }

    /**
     * Forwards the deletion to presenter.onStartEditing.
     */
    override fun onReminderDeleted() {
        presenter.onStartEditing()
    }

    override fun updateTemplate(reminderTemplate: ReminderTemplate) {
        binding.medicationHeader.textMedicationName.text = reminderTemplate.medicationName
        binding.medicationHeader.textMedicationStrength.text = reminderTemplate.medicationStrength
    }

    override fun onReminderTurnedOff() {
        // If the switch was on, this also calls presenter.onToggleEditMode(false) through the
        // listener.
        binding.switchReminderNotifications.isChecked = false
    }

    override fun onPositiveClick(dialogId: Int) {
        // dialogId is ignored, so a positive click from any dialog that reports to this fragment
        // leads to presenter.onDelete.
        presenter.onDelete()
    }
}
