/*
 * Shows a date picker dialog in either spinner or calendar form, configured from navigation
 * arguments that onAttach copies into the start, min and max fields and the button texts.
 * onViewCreated then applies those fields to whichever picker is visible. Confirming or cancelling
 * both dismiss the dialog. Each also registers a one-shot fragment lifecycle callback that passes
 * the result, tagged with requestCode, to the next resumed fragment that implements
 * OnDateSelectedListener. Months are stored 1-based in the fields and turned into DatePicker's
 * 0-based months only when the picker is initialised.
 */
package com.fentero.patient.ui.dialog

import delegates.viewBinding
import ui.dialogs.BaseDialogFragment
import app.ui.text.getThemeAttrData
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.fentero.core.ui.databinding.DialogDatePickerLayoutBinding
import com.weltenia.medcopharmacy.R
import common.EpochDays
import extensions.FragmentHosts
import java.time.LocalDate
import java.util.Calendar

class DatePickerDialogFragment : BaseDialogFragment() {

    enum class Type { SPINNER, CALENDAR }

    private val navArgs by navArgs<DatePickerDialogFragmentArgs>()

    private var binding by viewBinding<DialogDatePickerLayoutBinding>()

    /**
     * Reads the visible picker and adds 1 because DatePicker months run 0 to 11, so month 2
     * becomes March. It needs a live binding, so it must be read before the view is destroyed.
     */
    val selectedDate: LocalDate
        get() {
            val datePicker = datePicker
            return LocalDate.of(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth)
        }

    /**
     * Both pickers live in the layout and the mode only decides which one is read and shown.
     */
    private val datePicker: DatePicker
        get() = if (isCalendarMode) binding.calendarDatePicker else binding.spinnerDatePicker

    private var requestCode = 0
    /**
     * A year of 0 means no date was given for that bound, and the other parts are then ignored.
     * Months here run 1 to 12.
     */
    private var startYear = 0
    private var startMonth = 0
    private var startDay = 0
    private var maxYear = 0
    private var maxMonth = 0
    private var maxDay = 0
    private var minYear = 0
    private var minMonth = 0
    private var minDay = 0
    private var showDayField = true
    private var title: String? = null

    /**
     * This setter and the one on positiveButtonText clear each other, so the last one assigned
     * wins. In readArguments the resource is assigned second, so a non-zero resource beats a text
     * passed at the same time. Assigning 0 leaves the text alone, and a null text leaves the
     * resource alone, so the setters never call each other in a loop.
     */
    @get:StringRes var positiveButtonTextRes: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                positiveButtonText = null
            }
        }

    @get:StringRes var negativeButtonTextRes: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                negativeButtonText = null
            }
        }

    private val isCalendarMode: Boolean
        get() = navArgs.type == Type.CALENDAR

    private var positiveButtonText: String? = null
        set(value) {
            field = value
            if (value != null) {
                positiveButtonTextRes = 0
            }
        }

    private var negativeButtonText: String? = null
        set(value) {
            field = value
            if (value != null) {
                negativeButtonTextRes = 0
            }
        }

    /**
     * Both methods have empty defaults, so an implementer overrides only the one it needs.
     * dialogId receives the requestCode from the navigation arguments.
     */
    interface OnDateSelectedListener {

        fun onDateSelected(dialogId: Int, selectedDate: LocalDate) {}

        fun onDismissed(dialogId: Int) {}
    }

    /**
     * The month is expected 1-based, the same as LocalDate.monthValue.
     */
    fun setStartDate(year: Int, month: Int, day: Int) {
        startYear = year
        startMonth = month
        startDay = day
    }

    fun setMaxDate(year: Int, month: Int, day: Int) {
        maxYear = year
        maxMonth = month
        maxDay = day
    }

    fun setMinDate(year: Int, month: Int, day: Int) {
        minYear = year
        minMonth = month
        minDay = day
    }

    /**
     * A date argument that EpochDays.isSet rejects leaves its fields at 0, so onViewCreated uses
     * today or sets no bound.
     */
    private fun readArguments() {
        requestCode = navArgs.requestCode
        val startDate = navArgs.startDate
        if (EpochDays.isSet(startDate)) {
            with(LocalDate.ofEpochDay(startDate)) {
                setStartDate(year, monthValue, dayOfMonth)
            }
        }
        val minDate = navArgs.minDate
        if (EpochDays.isSet(minDate)) {
            with(LocalDate.ofEpochDay(minDate)) {
                setMinDate(year, monthValue, dayOfMonth)
            }
        }
        val maxDate = navArgs.maxDate
        if (EpochDays.isSet(maxDate)) {
            with(LocalDate.ofEpochDay(maxDate)) {
                setMaxDate(year, monthValue, dayOfMonth)
            }
        }
        showDayField = navArgs.showDayField
        title = navArgs.title
        positiveButtonText = navArgs.positiveButtonText
        negativeButtonText = navArgs.negativeButtonText
        positiveButtonTextRes = navArgs.positiveButtonTextRes
        negativeButtonTextRes = navArgs.negativeButtonTextRes
    }

    /**
     * The back-press callback is tied to this fragment's lifecycle and only sends the dismissal
     * notice. Arguments are read here so the fields are filled before onViewCreated uses them.
     */
    override fun onAttach(context: Context) {
        FragmentHosts.find(this)?.register(this)
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            notifyDismissed()
        }
        readArguments()
    }

    /**
     * Cancelling by touch or back on the dialog goes through the same notify-then-dismiss path as
     * the negative button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelAndDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogDatePickerLayoutBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            // This starts as the current date and time and sets the default initial date. It is
            // then reused as scratch space for the max and min bounds, so the max must be read
            // into maxDate before the min overwrites the same calendar.
            val beginCal: Calendar = Calendar.getInstance()

            if (isCalendarMode) {
                binding.textDialogTitle.setTextColor(binding.textDialogTitle.context.getThemeAttrData(R.attr.datePickerTitle))
                binding.textDialogTitle.background= ContextCompat.getDrawable(binding.textDialogTitle.context,R.drawable.background_date_picker_title)
                binding.spinnerDatePicker.isVisible = false
                binding.calendarDatePicker.isVisible = true
            } else {
                binding.spinnerDatePicker.isVisible = true
                binding.calendarDatePicker.isVisible = false
            }
            with(datePicker) {
                if (startYear != 0) {
                    // Converts to a 0-based month. For example, a start date of 2024-03-15 is
                    // stored with month 3 and passed here as 2.
                    init(startYear, startMonth - 1, startDay, null)
                } else {
                    init(beginCal[Calendar.YEAR], beginCal[Calendar.MONTH], beginCal[Calendar.DAY_OF_MONTH], null)
                }
                if (maxYear != 0) {
                    // Setting year, month and day keeps the time of day from getInstance, so the
                    // bound falls on that day at the current clock time.
                    beginCal[maxYear, maxMonth - 1] = maxDay
                    maxDate = beginCal.timeInMillis
                }
                if (minYear != 0) {
                    beginCal[minYear, minMonth - 1] = minDay
                    // The minimum is set one second before the computed instant.
                    minDate = beginCal.timeInMillis - 1000
                }
            }
            if (title.isNullOrBlank()) {
                binding.textDialogTitle.isVisible = false
            } else {
                binding.textDialogTitle.isVisible = true
                binding.textDialogTitle.text = title
            }
            // A non-blank text takes priority over a resource. If neither is set, the label from
            // the layout stays.
            if (!positiveButtonText.isNullOrBlank()) {
                binding.positiveButton.text = positiveButtonText
            } else if (positiveButtonTextRes != 0) {
                binding.positiveButton.setText(positiveButtonTextRes)
            }
            if (!negativeButtonText.isNullOrBlank()) {
                binding.negativeButton.text = negativeButtonText
            } else if (negativeButtonTextRes != 0) {
                binding.negativeButton.setText(negativeButtonTextRes)
            }
            binding.negativeButton.setOnClickListener { cancelAndDismiss() }
            binding.positiveButton.setOnClickListener { confirmAndDismiss() }

        // Hiding the day field only affects the spinner layout.
        if (!showDayField) {
            adjustSpinnerMargins()
        }
    }

    /**
     * Looks up the platform's internal day, month and year views by identifier name. If the day
     * view cannot be found, nothing changes. With a spacing of 32px, the month spinner gets +32 on
     * the left and +16 on the right, and the year spinner gets +16 on the left and +32 on the
     * right. The casts assume margin layout params.
     */
    private fun adjustSpinnerMargins() {
        val daySpinner = binding.spinnerDatePicker.findViewById<View>(
            resources.getIdentifier("day", "id", "android")
        )
        if (daySpinner != null) {
            daySpinner.isVisible = false
            val monthSpinner = binding.spinnerDatePicker.findViewById<View>(
                resources.getIdentifier("month", "id", "android")
            )
            val yearSpinner = binding.spinnerDatePicker.findViewById<View>(
                resources.getIdentifier("year", "id", "android")
            )
            val spacing = resources.getDimensionPixelSize(R.dimen.spacing_x_large)
            if (monthSpinner != null) {
                (monthSpinner.layoutParams as ViewGroup.MarginLayoutParams).leftMargin += spacing
                (monthSpinner.layoutParams as ViewGroup.MarginLayoutParams).rightMargin += spacing.div(2)
            }
            if (yearSpinner != null) {
                (yearSpinner.layoutParams as ViewGroup.MarginLayoutParams).leftMargin += spacing.div(2)
                (yearSpinner.layoutParams as ViewGroup.MarginLayoutParams).rightMargin += spacing
            }
        }
    }

    /**
     * Nothing is sent if the fragment is no longer added. If the parent is a nested fragment other
     * than a NavHostFragment, the parent's own manager is watched instead. The callback is
     * registered recursively, so the first resume of any fragment under that manager triggers it.
     * It unregisters itself at once, so it runs only once. It then picks the last fragment that is
     * neither a loading dialog nor this dialog. If that fragment is not a listener, it searches
     * that fragment's children. The call is posted to the decor view so it runs after the current
     * resume pass. If no fragment resumes, the notice is never delivered.
     */
    private fun notifyDismissed() {
        if (isAdded) {
            val fm = if (parentFragment is NavHostFragment || parentFragment == null) {
                parentFragmentManager
            } else {
                parentFragment!!.parentFragmentManager
            }
            fm.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    val last = fm.fragments.lastOrNull {
                        it !is LoadingDialogFragment && it != this@DatePickerDialogFragment
                    }
                    if (last is OnDateSelectedListener) {
                        activity?.window?.decorView?.post {
                            last.onDismissed(requestCode)
                        }
                    } else if (last != null) {
                        val callback = last.childFragmentManager.fragments.lastOrNull {
                            it is OnDateSelectedListener && it !is LoadingDialogFragment && it != this@DatePickerDialogFragment
                        } as? OnDateSelectedListener
                        if (callback != null) {
                            activity?.window?.decorView?.post {
                                callback.onDismissed(requestCode)
                            }
                        }
                    }
                }
            }, true)
        }
    }

    /**
     * This works the same way as notifyDismissed. The date is captured when confirmation happens,
     * so later picker changes do not affect the value that is delivered.
     */
    private fun notifySelected(selectedDate: LocalDate) {
        if (isAdded) {
            val fm = if (parentFragment is NavHostFragment || parentFragment == null) {
                parentFragmentManager
            } else {
                parentFragment!!.parentFragmentManager
            }
            fm.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    val last = fm.fragments.lastOrNull {
                        it !is LoadingDialogFragment && it != this@DatePickerDialogFragment
                    }
                    if (last is OnDateSelectedListener) {
                        activity?.window?.decorView?.post {
                            last.onDateSelected(requestCode, selectedDate)
                        }
                    } else if (last != null) {
                        val callback = last.childFragmentManager.fragments.lastOrNull {
                            it is OnDateSelectedListener && it !is LoadingDialogFragment && it != this@DatePickerDialogFragment
                        } as? OnDateSelectedListener
                        if (callback != null) {
                            activity?.window?.decorView?.post {
                                callback.onDateSelected(requestCode, selectedDate)
                            }
                        }
                    }
                }
            }, true)
        }
    }

    /**
     * The callback is registered before dismiss so that the resume caused by this dismissal is
     * caught.
     */
    private fun cancelAndDismiss() {
        notifyDismissed()
        dismiss()
    }

    /**
     * selectedDate is read before dismiss while the binding still points at the picker.
     */
    private fun confirmAndDismiss() {
        notifySelected(selectedDate)
        dismiss()
    }

    companion object
}
