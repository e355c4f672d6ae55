/*
 * Static setters for a RemindersUsageTermsDialogFragment's dialog manager, analytics tracker field
 * and presenter, each writing one field, in any order.
 */
package app.reminder.ui;

import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.reminders.RemindersUsageTermsDialogFragment;
import app.navigation4.Navigator2;

public abstract class RemindersUsageTermsDialogFragmentInjector {

    public static void setDialogHelper(RemindersUsageTermsDialogFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    /**
     * The Navigator2 goes into the analyticsTracker field, not into a navigator field.
     */
    public static void setPreferences(RemindersUsageTermsDialogFragment target, Navigator2 value) {
        target.analyticsTracker = value;
    }

    public static void setPresenter(RemindersUsageTermsDialogFragment target, ReminderUsageTermsBaseActivity value) {
        target.presenter = value;
    }
}
