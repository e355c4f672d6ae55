package app.reminder.ui;

import app.callbacks.ResultCallback;
import app.reminder2.ReminderResult;

import java.time.LocalTime;

public interface ReminderTimeEditor {
    LocalTime getTime();

    String getLabel();

    void onChange(ResultCallback cb);

    /**
     * Start and end times arrive as ReminderResult, not LocalTime.
     */
    void setEndTime(ReminderResult result);

    void setStartTime(ReminderResult result);
}
