/*
 * Static setters that a dependency-injection step calls to fill an EditReminderFragment. They
 * supply its dialog manager, fragment-scoped cache manager, lazily built app bar presenter,
 * navigator, presenter and reminder repository. Each method writes one public field of the target
 * and does nothing else, so the calls are independent and can run in any order. Calling a setter
 * again replaces the earlier value.
 */
package app.reminder.ui;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.reminders.EditReminderFragment;
import reminders.ReminderRepository;
import app.navigation4.Navigator2;

public abstract class EditReminderFragmentInjector {

    public static void setDialogHelper(EditReminderFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void setCacheManager(EditReminderFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void setResourceProvider(EditReminderFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setPreferences(EditReminderFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void setPresenter(EditReminderFragment target, ReminderEditorBasePresenter value) {
        target.presenter = value;
    }

    public static void setClock(EditReminderFragment target, ReminderRepository value) {
        target.reminderRepository = value;
    }
}
