/*
 * Shows a screen for choosing a reminder's repeat frequency, weekday and start and end dates, and
 * acts as the view for a ReminderTimesPresenterBase. onAttach injects the dependencies and then
 * gives the presenter an interactor built from a fragment-scoped edit cache. The presenter is
 * attached in onStart and detached in onDestroyView. Spinner changes and date-field taps are
 * forwarded to presenter methods, and after each spinner change savePickedValues sends the full
 * current selection back. The presenter updates the screen through the ReminderFrequencyView
 * overrides, which set spinner positions, date texts, the weekday row's visibility and the next
 * button's text and enabled state.
 */
package com.fentero.patient.ui.reminders

import delegates.viewBinding
import com.fentero.core.data.local.cache.ReminderCacheData
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.garraro.model.ReminderTemplate
import app.ui.binding.ReminderFrequencyBinding as ReminderFrequencyFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import app.ui.disableSelectionActionMode
import app.ui.setDebouncedClick
import app.ui.util.FragmentHelper
import app.ui.util.suppressAccessibilityForDelay as disableSelectionActionModeForDelayed
import app.ui.util.setTrackedItemSelectedListener
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import javax.inject.Inject
import app.navigation4.Navigator2 as AppNavigator
import app.reminder.ui.ReminderFrequencyFragmentArgs
import app.reminder.ui.ReminderFrequencyView
import app.reminder.ui.ReminderRefreshListener
import app.reminder.ui.ReminderTemplateEditor
import app.reminder.ui.ReminderTimesPresenterBase
import ui.spinner.HeaderSpinnerAdapter
import com.dynatrace.android.callback.Callback as ClickTracer

class ReminderFrequencyFragment : Fragment(), ReminderFrequencyView {
    @Inject
    internal lateinit var presenter: ReminderTimesPresenterBase
    @Inject
    internal lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    @Inject
    lateinit var navigator: AppNavigator
    @Inject
    internal lateinit var dialogManager: DialogManager
    @Inject
    internal lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    /**
     * Assigned in onCreateView, so any method below that touches binding can only run while the
     * view exists.
     */
    var binding: ReminderFrequencyFragmentBinding by viewBinding()
    /**
     * The same US-locale pattern (two-digit month and day, four-digit year) writes dates into both
     * inputs and reads them back in parseDate, so text written here always parses.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)
    /**
     * Reads the navigation arguments lazily and throws IllegalStateException if the fragment has
     * no arguments bundle; newInstance always supplies one.
     */
    private val navArgs: NavArgsLazy<ReminderFrequencyFragmentArgs> =
        NavArgsLazy(ReminderFrequencyFragmentArgs::class) {
            arguments
                ?: throw IllegalStateException("Fragment $this has null arguments")
        }
    val args: ReminderFrequencyFragmentArgs
        get() = navArgs.value
    /**
     * The text shown in the end-date field when there is no end date. It is loaded in onAttach, so
     * pickDate(null) needs attachment first or the lateinit read throws.
     */
    private lateinit var NEVER: String

    private val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    private fun bindAppBar() {
        appBar.showNavigation()
        appBar.clearMenu()
        appBar.prepareAnimation()
    }

    /**
     * Runs from onAttach after injection, because it needs both the cache manager and the
     * presenter. The cache is keyed by this fragment and "EDIT_REMINDER_CACHE_KEY", and the editor
     * also gets the edit-mode flag from the navigation arguments.
     */
    private fun loadEditCache() {
        val cache = fragmentScopedCacheManager.getCache<ReminderCacheData>(this, "EDIT_REMINDER_CACHE_KEY")
        presenter.interactor = ReminderTemplateEditor(cache, args.isInEditMode)
    }

    /**
     * Each spinner's HeaderSpinnerAdapter puts a "select" header at position 0, so the handlers
     * and savePickedValues treat position 0 as "nothing chosen".
     */
    fun setupSpinners(v: View) {
        val context = v.context

        binding.frequencySpinner
            .disableSelectionActionModeForDelayed()
        binding.frequencySpinner
            .setAdapter(
                HeaderSpinnerAdapter(context,
                    context.resources.getStringArray(R.array.reminder_frequency).asList(),
                    getString(R.string.dose_reminders_create_select)))
        // Each frequency change goes to onFrequencySelected, which calls the presenter and then
        // saves every picked value again.
        binding.frequencySpinner
            .setTrackedItemSelectedListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                this.onFrequencySelected(
                    parent, view, position, id
                )
            }

        binding.frequencyDaysSpinner
            .disableSelectionActionModeForDelayed()
        binding.frequencyDaysSpinner
            .setAdapter(
                HeaderSpinnerAdapter(context,
                    context.resources.getStringArray(R.array.reminder_frequency_days).asList(),
                    getString(R.string.dose_reminders_create_select)))
        binding.frequencyDaysSpinner
            .setTrackedItemSelectedListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                this.onFrequencyDaysSelected(
                    parent, view, position, id
                )
            }
    }

    /**
     * Positions 1, 2 and 3 each call a different presenter method. Position 0 (the header) and any
     * other position call onReminderToggled. savePickedValues runs afterwards on every path, so
     * the presenter always gets the new spinner state.
     */
    private fun onFrequencySelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (position) {
            1 -> presenter.onAddTimeClicked()
            2 -> presenter.onDoneClicked()
            3 -> presenter.onEndTimeClicked()
            else -> presenter.onReminderToggled()
        }

        savePickedValues()
    }

    /**
     * Maps positions 1 to 7 to Sunday through Saturday, the exact reverse of showDay. Position 0
     * calls no day method but still saves the values.
     */
    private fun onFrequencyDaysSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (position) {
            1 -> presenter.onDaySelected(DayOfWeek.SUNDAY)
            2 -> presenter.onDaySelected(DayOfWeek.MONDAY)
            3 -> presenter.onDaySelected(DayOfWeek.TUESDAY)
            4 -> presenter.onDaySelected(DayOfWeek.WEDNESDAY)
            5 -> presenter.onDaySelected(DayOfWeek.THURSDAY)
            6 -> presenter.onDaySelected(DayOfWeek.FRIDAY)
            7 -> presenter.onDaySelected(DayOfWeek.SATURDAY)
            else -> {}
        }
        savePickedValues()
    }

    /**
     * Sends a snapshot to the presenter: whether a frequency is chosen, whether position 2 is
     * selected, and whether a day is chosen. It also sends the start date, which falls back to
     * today when its text does not parse, and the end date, which is null when it does not parse.
     * Example: frequency at 2 and days at 0 give true, true, false.
     */
    fun savePickedValues() {
        // Position 0 of each spinner is the "select" hint entry
        presenter.onScheduleChanged(
            (binding.frequencySpinner.getSelectedItemPosition() > 0),
            (binding.frequencySpinner.getSelectedItemPosition() == 2),
            (binding.frequencyDaysSpinner.getSelectedItemPosition() > 0),
            parseDate(binding.startDateInput.getText().toString()) ?: LocalDate.now(),
            parseDate(binding.endDateInput.getText().toString())
        )
    }

    /**
     * Turns any text that does not match the formatter, such as an empty field or the NEVER label,
     * into null instead of an exception.
     */
    fun parseDate(text: String): LocalDate? {
        try {
            return LocalDate.parse(text, dateFormatter)
        } catch (e: DateTimeParseException) {
            return null
        }
    }

    private fun onNextClick() {
        presenter.onRepeatClicked()
    }

    /**
     * Both end-date tap targets reach presenter.onStartTimeClicked through the show* helpers
     * below, and both start-date tap targets reach presenter.onCancelClicked.
     */
    private fun onEndDateLabelClick(view: View?) {
        showEndDateLabel(view)
    }

    private fun onEndDateFieldClick(view: View?) {
        showEndDateField(view)
    }

    private fun onStartDateLabelClick(view: View?) {
        showStartDateLabel(view)
    }

    private fun onStartDateFieldClick(view: View?) {
        showStartDateField(view)
    }

    private fun showStartDateLabel(view: View?) {
        presenter.onCancelClicked()
    }

    private fun showStartDateField(view: View?) {
        presenter.onCancelClicked()
    }

    private fun showEndDateLabel(view: View?) {
        presenter.onStartTimeClicked()
    }

    private fun showEndDateField(view: View?) {
        presenter.onStartTimeClicked()
    }

    /**
     * close enables the next button and refresh disables it.
     */
    override fun close() {
        binding.nextButton.setEnabled(true)
    }

    /**
     * Leaves the screen through navigateBack, which prefers the parent fragment's refresh over
     * navigation.
     */
    override fun hideOptions() {
        navigateBack()
    }

    override fun refresh() {
        binding.nextButton.setEnabled(false)
    }

    /**
     * Opens the end-date picker with endDate preselected (it may be null) and startDate as the
     * minimum. The chosen date goes to onEndDateSelected.
     */
    override fun showDateRange(startDate: LocalDate, endDate: LocalDate?) {
        dialogManager.showDatePicker(
            title = getString(R.string.dose_reminders_create_end_date),
            selectedDate = endDate,
            minDate = startDate,
            onDateSelected = { newDate: LocalDate -> this.onEndDateSelected(newDate) })
    }

    /**
     * Only DAILY, WEEKLY and MONTHLY move the spinner, to positions 1, 2 and 3. Every other type
     * leaves the current selection unchanged. Position 2 is the one savePickedValues reports as
     * its second flag.
     */
    override fun showFrequency(frequencyType: ReminderTemplate.FrequencyType) {
        when (frequencyType) {
            ReminderTemplate.FrequencyType.DAILY -> binding.frequencySpinner.setSelection(1)
            ReminderTemplate.FrequencyType.WEEKLY -> binding.frequencySpinner.setSelection(2)
            ReminderTemplate.FrequencyType.MONTHLY -> binding.frequencySpinner.setSelection(3)
            ReminderTemplate.FrequencyType.NONE -> {}
            ReminderTemplate.FrequencyType.OTHER_DAYS -> {}
            ReminderTemplate.FrequencyType.OTHER_WEEKS -> {}
            ReminderTemplate.FrequencyType.OTHER_MONTHS -> {}
        }
    }

    /**
     * Opens the start-date picker with today as the minimum, so past start dates cannot be picked.
     * The result goes to onStartDateSelected.
     */
    override fun showStartDate(startDate: LocalDate) {
        dialogManager.showDatePicker(
            title = getString(R.string.dose_reminders_create_start_date),
            selectedDate = startDate,
            minDate = LocalDate.now(),
            onDateSelected = { newDate: LocalDate -> this.onStartDateSelected(newDate) })
    }

    /**
     * Writes the given date into startDateInput in the shared format, which keeps it parseable by
     * savePickedValues.
     */
    override fun showEndDate(startDate: LocalDate) {
        binding.startDateInput.setText(dateFormatter.format(startDate))
    }

    /**
     * The start picker's result is passed on as presenter.onEndDateSelected, and the end picker's
     * result below as presenter.onDateSelected.
     */
    private fun onStartDateSelected(date: LocalDate) {
        presenter.onEndDateSelected(date)
    }

    private fun onEndDateSelected(date: LocalDate) {
        presenter.onDateSelected(date)
    }

    /**
     * A null date shows the NEVER text. parseDate later reads that text back as a null end date.
     */
    override fun pickDate(date: LocalDate?) {
        if (date != null) binding.endDateInput.setText(dateFormatter.format(date))
        else binding.endDateInput.setText(NEVER)
    }

    /**
     * Shows the weekday label, spinner and divider. showWeekly hides the same three views.
     */
    override fun showCustom() {
        binding.repeatOnDaysLabelText
            .setVisibility(View.VISIBLE)
        binding.frequencyDaysSpinner
            .setVisibility(View.VISIBLE)
        binding.repeatOnDaysDivider
            .setVisibility(View.VISIBLE)
    }

    override fun showDaily() {
        binding.nextButton.setText(R.string.common_next)
    }

    override fun showLoading() {
        navigator.showLoadingScreen()
    }

    override fun showOptions() {
        appBar.setTitle(getString(R.string.dose_reminders_edit_frequency_title))
        binding.nextButton.setText(R.string.common_done)
    }

    /**
     * Sunday maps to 1 and Monday to Saturday map to 2 to 7, matching the order in
     * onFrequencyDaysSelected.
     */
    override fun showDay(dayOfWeek: DayOfWeek) {
        when (dayOfWeek) {
            DayOfWeek.MONDAY -> binding.frequencyDaysSpinner.setSelection(2)
            DayOfWeek.TUESDAY -> binding.frequencyDaysSpinner.setSelection(3)
            DayOfWeek.WEDNESDAY -> binding.frequencyDaysSpinner.setSelection(4)
            DayOfWeek.THURSDAY -> binding.frequencyDaysSpinner.setSelection(5)
            DayOfWeek.FRIDAY -> binding.frequencyDaysSpinner.setSelection(6)
            DayOfWeek.SATURDAY -> binding.frequencyDaysSpinner.setSelection(7)
            DayOfWeek.SUNDAY -> binding.frequencyDaysSpinner.setSelection(1)
        }
    }

    override fun showTemplate(reminderTemplate: ReminderTemplate) {
        binding.medicationHeader.textMedicationName.setText(reminderTemplate.medicationName)
        binding.medicationHeader.textMedicationStrength.setText(reminderTemplate.medicationStrength)
    }

    override fun showWeekly() {
        binding.repeatOnDaysLabelText
            .setVisibility(View.GONE)
        binding.frequencyDaysSpinner
            .setVisibility(View.GONE)
        binding.repeatOnDaysDivider
            .setVisibility(View.GONE)
    }

    /**
     * Injection has to come before loadEditCache, which uses the injected cache manager and
     * presenter. NEVER is read here so it is ready before the presenter can call pickDate.
     */
    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectReminderFrequencyFragment(this)

        super.onAttach(context)
        NEVER = context.getString(R.string.dose_reminders_create_never)
        loadEditCache()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReminderFrequencyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaches the presenter before super, so the presenter stops reaching view methods that use
     * binding as the view is torn down.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        presenter.attachView(this)
        super.onStart()
    }

    /**
     * Each click listener wraps its handler between ClickTracer enter and exit calls, with exit in
     * finally so it runs even if the handler throws. The date inputs get TYPE_NULL and have text
     * selection disabled, so they open no keyboard or selection menu and only react to taps.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSpinners(view)
        binding.startDateLayout.setOnClickListener { v: View? ->
            ClickTracer.onClick_ENTER(v)
            try {
                this.onStartDateLabelClick(
                    v
                )
            } finally {
                ClickTracer.onClick_EXIT()
            }
        }
        binding.startDateInput.setOnClickListener { v: View? ->
            ClickTracer.onClick_ENTER(v)
            try {
                this.onStartDateFieldClick(
                    v
                )
            } finally {
                ClickTracer.onClick_EXIT()
            }
        }
        binding.startDateInput.setInputType(InputType.TYPE_NULL)
        binding.startDateInput.disableSelectionActionMode()
        binding.endDateLayout.setOnClickListener { v: View? ->
            ClickTracer.onClick_ENTER(v)
            try {
                this.onEndDateLabelClick(
                    v
                )
            } finally {
                ClickTracer.onClick_EXIT()
            }
        }
        binding.endDateInput.setOnClickListener { v: View? ->
            ClickTracer.onClick_ENTER(v)
            try {
                this.onEndDateFieldClick(
                    v
                )
            } finally {
                ClickTracer.onClick_EXIT()
            }
        }
        binding.endDateInput.setInputType(InputType.TYPE_NULL)
        binding.endDateInput.disableSelectionActionMode()
        // The next button uses a debounced click, so quick repeated taps do not each reach
        // presenter.onRepeatClicked.
        binding.nextButton.setDebouncedClick { this.onNextClick() }
        bindAppBar()
    }

    /**
     * A parent fragment that implements ReminderRefreshListener is asked to refresh. Otherwise the
     * screen navigates to preferences with true.
     */
    private fun navigateBack() {
        val parent = parentFragment
        if (parent is ReminderRefreshListener) {
            parent.onRefresh()
        } else {
            navigator.navigateToPreferences(true)
        }
    }

    companion object {
        /**
         * Puts the editing flag into the arguments bundle that navArgs later reads back as
         * isInEditMode.
         */
        fun newInstance(isEditing: Boolean): ReminderFrequencyFragment {
            val f = ReminderFrequencyFragment()
            f.setArguments(ReminderFrequencyFragmentArgs(isEditing).toBundle())
            return f
        }
    }
}
