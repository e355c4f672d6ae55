/*
 * Listener that reports whether it is enabled and delivers changed templates as a list through a
 * callback.
 */
package app.reminder.ui;

import app.callbacks.ResultCallback;
import com.fentero.garraro.model.ReminderTemplate;
import java.util.List;

public interface ReminderScheduleListener {
    boolean isEnabled();

    void onScheduleChanged(ResultCallback<List<ReminderTemplate>> callback);
}
