/*
 * Puts a raw-typed NotificationWarningBaseActivity into a NotificationWarningFragment's presenter
 * field.
 */
package app.reminder.ui;

import com.fentero.patient.ui.reminders.NotificationWarningFragment;

public abstract class NotificationWarningFragmentInjector {

    public static void setPresenter(NotificationWarningFragment target, NotificationWarningBaseActivity value) {
        target.presenter = value;
    }
}
