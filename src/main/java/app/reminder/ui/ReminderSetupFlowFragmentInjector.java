/*
 * Two static setters that give a ReminderSetupFlowFragment its fragment-scoped cache manager and
 * reminder repository. Each writes one field, so their order does not matter.
 */
package app.reminder.ui;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.reminders.ReminderSetupFlowFragment;
import reminders.ReminderRepository;

public abstract class ReminderSetupFlowFragmentInjector {

    public static void setCacheManager(ReminderSetupFlowFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void setClock(ReminderSetupFlowFragment target, ReminderRepository value) {
        target.reminderRepository = value;
    }
}
