/*
 * Shows the last page of the reminder setup, filling the name, frequency, times and medication
 * header from a ReminderTemplate the presenter delivers. onAttach injects dependencies through the
 * activity presenter and then gives the presenter an interactor over the fragment-scoped reminder
 * cache. The presenter is attached in onStart and detached in onDestroyView, and between those it
 * drives the view through the contract callbacks. Taps on each section's edit control and on the
 * add button are forwarded to presenter methods, and the add button's click is wrapped in
 * Dynatrace click tracing.
 */
package com.fentero.patient.ui.reminders

import android.content.Context
import com.fentero.core.data.local.cache.ReminderCacheData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.error.ApiError
import app.navigation4.Navigator2 as AppNavigator
import androidx.core.app.NotificationManagerCompat
import app.reminder.ui.CachedReminderRepository
import app.reminder.ui.ReminderBasePresenter
import app.reminder.ui.ReminderDetailsPresenterContract
import app.reminder.ui.ReminderTemplateFormatter
import com.dynatrace.android.callback.Callback as ClickTracer
import app.ui.binding.ReminderReviewFragmentBinding
import delegates.viewBinding
import app.ui.setOnViewClick
import app.ui.util.FragmentHelper
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.garraro.model.ReminderTemplate
import com.fentero.patient.ui.dialog.DialogManager
import javax.inject.Inject
import reminders.ReminderRepository

class ReminderReviewFragment : Fragment(), ReminderDetailsPresenterContract {

  private var binding: ReminderReviewFragmentBinding by viewBinding()
  @Inject lateinit var presenter: ReminderBasePresenter<ReminderDetailsPresenterContract>
  @Inject lateinit var navigator: AppNavigator
  @Inject lateinit var dialogManager: DialogManager
  @Inject lateinit var reminderRepository: ReminderRepository
  @Inject lateinit var notificationManagerCompat: NotificationManagerCompat
  @Inject lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

  override fun onAttach(context: Context) {
    // Injection has to come first, because the lateinit fields read a few lines below, and the
    // presenter used in later callbacks, are only set by it.
    FragmentHelper.getActivityPresenter(this)
    ?.injectReminderReviewFragment(this)

    super.onAttach(context)

    // Reads the shared reminder cache under the same key that the setup flow seeds and
    // ReminderTimesFragment reads. The presenter gets an interactor over it, so this page works on
    // the data the earlier pages edited.
    val cache = fragmentScopedCacheManager.getCache<ReminderCacheData>(this, "EDIT_REMINDER_CACHE_KEY")
    presenter.interactor = CachedReminderRepository(
        reminderCache = cache,
        reminderRepository = reminderRepository,
        notificationManagerCompat = notificationManagerCompat,
    )
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    binding = ReminderReviewFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Detaching here, paired with attaching in onStart, limits presenter callbacks to the span
    // when the view exists.
    presenter.detachView()
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    presenter.attachView(this)
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Each section's edit control forwards straight to a presenter method, and the presenter
    // decides what the tap leads to.
    binding.reminderDisplayName.textEditDisplayName.setOnViewClick {
      presenter.onPause()
    }

    binding.reminderFrequency.textEditFrequency.setOnViewClick {
      presenter.onDestroy()
    }

    binding.reminderTimes.textEditTime.setOnViewClick {
      presenter.onBackPressed()
    }

    // Click instrumentation wraps the save action
    binding.addReminderButton.setOnClickListener {
      ClickTracer.onClick_ENTER(it)
      try {
        saveReminder(it)
        ClickTracer.onClick_EXIT()
      } catch (e: Throwable) {
        ClickTracer.onClick_EXIT()
        throw e
      }
    }
  }

  private fun saveReminder(view: View) {
    presenter.onResume()
  }

  /**
   * Each presenter callback from here down either fills one section's text from the template or
   * hands off to the navigator or dialogManager, and none of them call back into the presenter.
   */
  override fun showTemplate(
      reminderTemplate: ReminderTemplate,
  ) {
    binding.reminderTimes.textTimeMessage.text = ReminderTemplateFormatter.formatTimesOfDay(
        context = binding.reminderTimes.textTimeMessage.context,
        timesOfDay = reminderTemplate.timesOfDay,
    )
  }

  override fun editTemplate(
      reminderTemplate: ReminderTemplate,
  ) {
    binding.medicationHeader.apply {
      textMedicationName.text = reminderTemplate.medicationName
      textMedicationStrength.text = reminderTemplate.medicationStrength
    }
  }

  override fun deleteTemplate(
      reminderTemplate: ReminderTemplate,
  ) {
    binding.reminderFrequency.textFrequencyMessage.text = ReminderTemplateFormatter.formatFrequency(
        context = binding.reminderFrequency.textFrequencyMessage.context,
        reminderTemplate = reminderTemplate,
    )
  }

  override fun showReminder(
      reminderTemplate: ReminderTemplate,
  ) {
    binding.reminderDisplayName.textDisplayNameMessage.text = reminderTemplate.displayName
  }

  override fun showDeleteDialog() {
    navigator.navigateToPreferences(true)
  }

  override fun hideDeleteDialog() {
    navigator.navigateToDeviceSettings(true)
  }

  override fun updateTemplate(
      reminderTemplate: ReminderTemplate,
  ) {
    dialogManager.showConfirmationDialog()
  }

  override fun refresh() {
    dialogManager.showNetworkErrorDialog()
  }

  override fun showEditScreen() {
    navigator.navigateToDeviceRegistration(true)
  }

  override fun showError(
      error: ApiError,
  ) {
    dialogManager.showGenericErrorDialog()
  }

  override fun showLoading() {
    dialogManager.showNoticeDialog()
  }

  override fun showProgress() {
    dialogManager.showLoadingDialog()
  }

  override fun hideProgress() {
    dialogManager.dismissLoadingDialog()
  }

  companion object {

    fun newInstance(): ReminderReviewFragment {
      return ReminderReviewFragment()
    }
  }
}
