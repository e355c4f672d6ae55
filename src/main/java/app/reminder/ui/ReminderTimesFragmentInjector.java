/*
 * Static setters that inject a ReminderTimesFragment's dialog manager, fragment-scoped cache
 * manager, Lazy app bar presenter, navigator, presenter and cache. Each method assigns one field
 * and returns, so the calls can come in any order, and a repeated call replaces the earlier value.
 */
package app.reminder.ui;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.Cache;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.reminders.ReminderTimesFragment;
import app.navigation4.Navigator2;

public abstract class ReminderTimesFragmentInjector {

    public static void setDialogHelper(ReminderTimesFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void setCacheManager(ReminderTimesFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void setResourceProvider(ReminderTimesFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setPreferences(ReminderTimesFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void setPresenter(ReminderTimesFragment target, ReminderTimePresenter value) {
        target.presenter = value;
    }

    /**
     * Sets the plain Cache, which is separate from the fragment-scoped cache manager set above.
     */
    public static void setCache(ReminderTimesFragment target, Cache value) {
        target.cache = value;
    }
}
