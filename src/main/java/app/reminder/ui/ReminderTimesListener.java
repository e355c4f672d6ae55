/*
 * Callbacks for a reminder times editor: add, remove, change, save, clear, cancel and dismiss
 * events.
 */
package app.reminder.ui;

import app.reminder2.Reminder;

import java.time.LocalTime;
import java.util.List;

public interface ReminderTimesListener {
    void onAddTime();

    void onTimeChanged(List<Reminder> times, LocalTime time);

    void onRemoveTime();

    void onCancel();

    void onTimesSaved();

    void onTimesCleared();

    void onDismiss();
}
