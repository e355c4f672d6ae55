/*
 * Static setters that inject a ReminderFrequencyFragment's dialog manager, fragment-scoped cache
 * manager, Lazy app bar presenter, navigator and presenter. Each one assigns a single field, so
 * the calls can run in any order.
 */
package app.reminder.ui;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.reminders.ReminderFrequencyFragment;
import app.navigation4.Navigator2;

public abstract class ReminderFrequencyFragmentInjector {

    public static void setDialogHelper(ReminderFrequencyFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void setCacheManager(ReminderFrequencyFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void setResourceProvider(ReminderFrequencyFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setPreferences(ReminderFrequencyFragment target, Navigator2 value) {
        target.navigator = value;
    }

    /**
     * The presenter here is a ReminderTimesPresenterBase, even though the fragment is the
     * frequency fragment.
     */
    public static void setPresenter(ReminderFrequencyFragment target, ReminderTimesPresenterBase value) {
        target.presenter = value;
    }
}
