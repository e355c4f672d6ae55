/*
 * Fills a ManageGarraRoFragment's dialog manager, app bar presenter, navigator and presenter, one
 * field per static call, with no checks on the values.
 */
package app.reminder.ui;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.reminders.ManageGarraRoFragment;
import app.navigation4.Navigator2;

public abstract class ManageGarraRoFragmentInjector {

    public static void setDialogHelper(ManageGarraRoFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    /**
     * Stores the Dagger Lazy itself, so the AppBarPresenter is built only when the fragment first
     * calls get().
     */
    public static void setResourceProvider(ManageGarraRoFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setPreferences(ManageGarraRoFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void setPresenter(ManageGarraRoFragment target, ReminderTemplateBaseActivity value) {
        target.presenter = value;
    }
}
