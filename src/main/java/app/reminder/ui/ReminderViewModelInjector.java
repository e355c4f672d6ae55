/*
 * One static setter that gives a DeleteReminderFragment a ReminderPresenter in its presenter
 * field.
 */
package app.reminder.ui;

import com.fentero.patient.ui.reminders.DeleteReminderFragment;
import com.fentero.patient.ui.reminders.ReminderPresenter;

public abstract class ReminderViewModelInjector {

    public static void setViewModel(DeleteReminderFragment target, ReminderPresenter value) {
        target.presenter = value;
    }
}
