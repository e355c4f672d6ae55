/*
 * Lets the user build a list of dose times, either as a page of the setup flow or when reached on
 * its own through navigation. After injection, onAttach gives the presenter a
 * ReminderScheduleRepository over the shared reminder cache. The presenter is attached in onStart
 * and detached in onDestroyView. User actions from the Next button, the list rows and the time
 * pickers go to the presenter, which calls back through ReminderTimesView to update the adapter,
 * the button or the toolbar, or to open pickers and navigate. Finishing goes either to the parent
 * flow's next page or to notification settings.
 */
package com.fentero.patient.ui.reminders

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.Lazy
import app.navigation4.Navigator2 as AppNavigator
import app.reminder.ui.ReminderRefreshListener
import app.reminder.ui.ReminderScheduleRepository
import app.reminder.ui.ReminderTimePresenter
import app.reminder.ui.ReminderTimesFragmentArgs
import app.reminder.ui.ReminderTimesView
import app.ui.binding.ReminderTimesBinding as ReminderTimesFragmentBinding
import delegates.viewBinding
import app.ui.host.AppBarPresenter
import app.ui.setDebouncedClick
import app.ui.util.FragmentHelper
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.ReminderCacheData
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import java.time.LocalTime
import javax.inject.Inject

class ReminderTimesFragment : Fragment(),
    ReminderTimesView,
    ReminderTimesAdapter.ReminderTimesListener {

  private val navArgs by navArgs<ReminderTimesFragmentArgs>()

  private var binding: ReminderTimesFragmentBinding by viewBinding()
  @Inject lateinit var presenter: ReminderTimePresenter
  @Inject lateinit var navigator: AppNavigator
  @Inject lateinit var dialogManager: DialogManager
  @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
  @Inject lateinit var cache: Cache<ReminderCacheData>
  @Inject lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

  private val toolbarController: AppBarPresenter
    get() = lazyAppBarHelper.get()

  /**
   * The safe cast yields null when the list has no ReminderTimesAdapter, and each update made
   * through it is then skipped.
   */
  private val timesAdapter: ReminderTimesAdapter?
    get() = binding.listDoseTimes.adapter as? ReminderTimesAdapter

  private fun initPresenter() {
    // The interactor works on the cache the setup flow seeds under this key, and enabled carries
    // the edit-mode flag from the arguments.
    presenter.interactor = ReminderScheduleRepository(
        reminderCache = fragmentScopedCacheManager.getCache(
            this,
            "EDIT_REMINDER_CACHE_KEY",
        ),
        enabled = navArgs.isInEditMode,
    )
  }

  override fun onAttach(context: Context) {
    // Injection must run before initPresenter, which reads the injected presenter and cache
    // manager.
    FragmentHelper.getActivityPresenter(this)?.injectReminderTimesFragment(this)

    super.onAttach(context)
    initPresenter()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    binding = ReminderTimesFragmentBinding.inflate(inflater, container, false)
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

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    binding.listDoseTimes.layoutManager = LinearLayoutManager(activity)
    // Times are shown in 24-hour form only when the device setting asks for it, and that setting
    // is read once, when the view is made.
    val adapter = ReminderTimesAdapter(
        reminderTimesListener = this,
        use24HourFormat = DateFormat.is24HourFormat(view.context),
    )

    // RecyclerView rejects this change once the adapter has observers, so it comes before the
    // adapter is attached.
    adapter.setHasStableIds(true)
    binding.listDoseTimes.adapter = adapter
    binding.buttonNext.setDebouncedClick {
      onNextClick()
    }

    configureToolbar()
  }

  private fun onNextClick() {
    presenter.onDoneClicked()
  }

  private fun configureToolbar() {
    toolbarController.showNavigation()
    toolbarController.clearMenu()
    toolbarController.prepareAnimation()
  }

  private fun onTimePicked(time: LocalTime) {
    presenter.onStartTimeSet(time)
  }

  private fun onTimeChanged(
      oldTime: LocalTime,
      newTime: LocalTime,
  ) {
    presenter.onTimeRangeSet(
        startTime = oldTime,
        endTime = newTime,
    )
  }

  private fun navigateNext() {
    // Inside ReminderSetupFlowFragment the parent is a ReminderRefreshListener, so the flow moves
    // to its next page. When the fragment is used alone, it goes to notification settings instead.
    val listener: ReminderRefreshListener? = parentFragment as? ReminderRefreshListener
    if (listener != null) {
      listener.onRefresh()
    } else {
      navigator.navigateToNotificationSettings()
    }
  }

  override fun removeTime(time: LocalTime) {
    timesAdapter?.removeTime(time = time)
  }

  override fun showTimes(times: List<LocalTime>) {
    timesAdapter?.setTimes(times = times)
  }

  override fun showEmptyView() {
    binding.buttonNext.setText(R.string.common_next)
  }

  override fun showLoadingView() {
    timesAdapter?.showFooter()
  }

  override fun close() {
    binding.buttonNext.isEnabled = true
  }

  override fun showErrorView() {
    navigator.navigateUp()
  }

  override fun showTime(time: LocalTime) {
    timesAdapter?.addTime(time = time)
    // Scrolls to the last row, so an itemCount of 3 scrolls to position 2.
    binding.listDoseTimes.scrollToPosition((timesAdapter?.itemCount ?: 0) - 1)
  }

  override fun showTimeRange(
      oldTime: LocalTime,
      newTime: LocalTime,
  ) {
    timesAdapter?.replaceTime(oldTime = oldTime, newTime = newTime)
  }

  override fun addTime(time: LocalTime) {
    // The picker opens at the tapped time, and the chosen time goes to the presenter as a range
    // from the old time to the new one.
    dialogManager.showTimePickerDialog(
        defaultTime = time,
        onTimeSet = {
          onTimeChanged(
              oldTime = time,
              newTime = it,
          )
        },
    )
  }

  override fun hideErrorView() {
    // Opens the picker at DEFAULT_TIME (09:00), and the picked time goes to
    // presenter.onStartTimeSet.
    dialogManager.showTimePickerDialog(
        defaultTime = DEFAULT_TIME,
        onTimeSet = ::onTimePicked,
    )
  }

  override fun hideEmptyView() {
    // The duplicate-time message is a fixed literal rather than a string resource.
    Toast.makeText(
        activity,
        "Time Already Added",
        Toast.LENGTH_SHORT,
    )
    .show()
  }

  override fun hidePicker() {
    timesAdapter?.hideFooter()
    binding.listDoseTimes.scrollToPosition((timesAdapter?.itemCount ?: 0) - 1)
  }

  /**
   * Adapter row events are forwarded to the presenter unchanged, and the presenter alone decides
   * their effect.
   */
  override fun onAddTime() {
    presenter.onCancelClicked()
  }

  override fun onTimeEdit(time: LocalTime) {
    presenter.onEndTimeSet(time = time)
  }

  override fun onTimeRemove(time: LocalTime) {
    presenter.onTimeSet(time)
  }

  override fun refresh() {
    // The Next button is disabled here and enabled again only by close.
    binding.buttonNext.isEnabled = false
  }

  override fun showContentView() {
    toolbarController.setTitle(getString(R.string.dose_reminders_edit_times_title))
    binding.buttonNext.setText(R.string.common_done)
  }

  override fun showMessage(
      medicationName: String,
      medicationStrength: String,
  ) {
    binding.medicationHeader.apply {
      textMedicationName.text = medicationName
      textMedicationStrength.text = medicationStrength
      dividerMedicationHeader.isVisible = false
    }
  }

  override fun showPicker() {
    navigateNext()
  }

  companion object {

    private val DEFAULT_TIME: LocalTime = LocalTime.of(9, 0)

    fun newInstance(isInEditMode: Boolean): ReminderTimesFragment {
      // Arguments are built with the generated args class, so navArgs reads isInEditMode the same
      // way as when the fragment is reached through navigation.
      return ReminderTimesFragment().apply {
        arguments = ReminderTimesFragmentArgs(isInEditMode = isInEditMode).toBundle()
      }
    }
  }
}
