package app.reminder.ui;

import app.callbacks.ResultCallback;

public interface ReminderScheduleListener {
    boolean isEnabled();

    /**
     * The outcome comes back through the callback, not a return value.
     */
    void onScheduleChanged(ResultCallback callback);
}
