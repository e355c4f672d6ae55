/*
 * Contract for editing a reminder time: read its time and label, set start and end from a
 * ReminderResult, and report changes as Reminder lists.
 */
package app.reminder.ui;

import app.callbacks.ResultCallback;
import app.reminder2.ReminderResult;

import app.reminder2.Reminder;
import java.time.LocalTime;
import java.util.List;

public interface ReminderTimeEditor {
    LocalTime getTime();

    String getLabel();

    void onChange(ResultCallback<List<Reminder>> cb);

    void setEndTime(ReminderResult result);

    void setStartTime(ReminderResult result);
}
