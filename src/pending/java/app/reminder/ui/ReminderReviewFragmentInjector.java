package app.reminder.ui;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.reminders.ReminderReviewFragment;
import reminders.ReminderRepository;
import app.navigation4.Navigator2;
import q4.l_2;

public abstract class ReminderReviewFragmentInjector {

    public static void setDialogHelper(ReminderReviewFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void setCacheManager(ReminderReviewFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void setPreferences(ReminderReviewFragment target, Navigator2 value) {
        target.navigator = value;
    }

    /**
     * Stores the l_2 value into the formatter field.
     */
    public static void setFormatter(ReminderReviewFragment target, l_2 value) {
        target.formatter = value;
    }

    /**
     * Here the presenter field receives a CryptoComponent.
     */
    public static void setPresenter(ReminderReviewFragment target, CryptoComponent value) {
        target.presenter = value;
    }

    /**
     * Named setClock, but it stores the ReminderRepository.
     */
    public static void setClock(ReminderReviewFragment target, ReminderRepository value) {
        target.reminderRepository = value;
    }
}
