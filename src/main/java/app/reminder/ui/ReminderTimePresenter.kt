package app.reminder.ui

import app.core.mvp.StateHolder
import java.time.LocalTime

/**
 * Presenter backing [ReminderTimeFragment].
 */
abstract class ReminderTimePresenter : StateHolder<ReminderTimesView>() {

    /**
     * This must be assigned before any subclass callback reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interactor: ReminderDaysContract

    /**
     * Called when time is set.
     *
     * @param time The [LocalTime].
     */
    abstract fun onTimeSet(time: LocalTime)

    /**
     * Called when the done button is clicked.
     */
    abstract fun onDoneClicked()

    /**
     * Called when the cancel button is clicked.
     */
    abstract fun onCancelClicked()

    /**
     * Called when the start time is set.
     *
     * @param time The [LocalTime].
     */
    abstract fun onStartTimeSet(time: LocalTime)

    /**
     * Called when the end time is set.
     *
     * @param time The [LocalTime].
     */
    abstract fun onEndTimeSet(time: LocalTime)

    /**
     * Called when the times are set.
     *
     * @param startTime The start [LocalTime].
     * @param endTime The end [LocalTime].
     */
    abstract fun onTimeRangeSet(startTime: LocalTime, endTime: LocalTime)

}
