/*
 * Static setters that a dependency-injection step calls to give a ReminderReviewFragment its
 * dialog manager, fragment-scoped cache manager, navigator, NotificationManagerCompat, presenter
 * and reminder repository. Unlike the edit, frequency and times injectors, it sets no Lazy app bar
 * presenter. Each method writes one field without checks, so the calls are independent and can run
 * in any order.
 */
package app.reminder.ui;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.reminders.ReminderReviewFragment;
import reminders.ReminderRepository;
import app.navigation4.Navigator2;
import androidx.core.app.NotificationManagerCompat;

public abstract class ReminderReviewFragmentInjector {

    public static void setDialogHelper(ReminderReviewFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void setCacheManager(ReminderReviewFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    /**
     * Go by the assigned field: this fills navigator.
     */
    public static void setPreferences(ReminderReviewFragment target, Navigator2 value) {
        target.navigator = value;
    }

    /**
     * Stores the NotificationManagerCompat into the notificationManagerCompat field.
     */
    public static void setReminderRepository(ReminderReviewFragment target, NotificationManagerCompat value) {
        target.notificationManagerCompat = value;
    }

    /**
     * Here the presenter field receives a ReminderBasePresenter.
     */
    public static void setPresenter(ReminderReviewFragment target, ReminderBasePresenter value) {
        target.presenter = value;
    }

    /**
     * Go by the field: this fills reminderRepository with the repository.
     */
    public static void setClock(ReminderReviewFragment target, ReminderRepository value) {
        target.reminderRepository = value;
    }
}
