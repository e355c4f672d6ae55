/*
 * Static setters that fill a ReminderHomeFragment's dialog manager, Lazy app bar presenter,
 * navigator and presenter, one field per call, in any order.
 */
package app.reminder.ui;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.reminders.ReminderHomeFragment;
import app.navigation4.Navigator2;

public abstract class ReminderHomeFragmentInjector {

    public static void setDialogHelper(ReminderHomeFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void setResourceProvider(ReminderHomeFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setPreferences(ReminderHomeFragment target, Navigator2 value) {
        target.navigator = value;
    }

    /**
     * Takes a ReminderPresenterBase, whose constructor gives each instance a new
     * ScopedCoroutineOwner.
     */
    public static void setPresenter(ReminderHomeFragment target, ReminderPresenterBase value) {
        target.presenter = value;
    }
}
