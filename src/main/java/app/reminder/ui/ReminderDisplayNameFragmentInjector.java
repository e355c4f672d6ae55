/*
 * Static setters that fill a ReminderDisplayNameFragment's public fields: dialog manager,
 * fragment-scoped cache manager, a Lazy app bar presenter, navigator and presenter. Each call
 * writes exactly one field and returns, with no null checks and no shared state. Injection can
 * therefore run in any order, and repeating a call just overwrites the field.
 */
package app.reminder.ui;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.reminders.ReminderDisplayNameFragment;
import app.navigation4.Navigator2;

/**
 * Four of the five setters assign shared helpers. setPresenter is the one that fills the
 * fragment's presenter, with a ReminderDisplayNamePresenter.
 */
public abstract class ReminderDisplayNameFragmentInjector {

    public static void setDialogHelper(ReminderDisplayNameFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void setCacheManager(ReminderDisplayNameFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void setResourceProvider(ReminderDisplayNameFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setPreferences(ReminderDisplayNameFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void setPresenter(ReminderDisplayNameFragment target, ReminderDisplayNamePresenter value) {
        target.presenter = value;
    }
}
