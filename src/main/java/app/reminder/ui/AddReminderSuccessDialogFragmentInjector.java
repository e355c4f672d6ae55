/*
 * Static setters that hand an AddReminderSuccessDialogFragment its navigator and presenter. Each
 * call only assigns one field, so the calls may run in any order.
 */
package app.reminder.ui;

import com.fentero.patient.ui.reminders.AddReminderSuccessDialogFragment;
import app.navigation4.Navigator2;

public abstract class AddReminderSuccessDialogFragmentInjector {

    public static void setPreferences(AddReminderSuccessDialogFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void setAnalytics(AddReminderSuccessDialogFragment target, ReminderBaseActivity value) {
        target.presenter = value;
    }
}
