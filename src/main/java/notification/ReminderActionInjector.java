package notification;

import com.fentero.patient.notification.ReminderNotificationActionReceiver;
import reminders.ReminderRepository;

/**
 * Members injector for ReminderNotificationActionReceiver, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ReminderActionInjector {

    private ReminderActionInjector() {
    }

    public static void setReminderRepository(ReminderNotificationActionReceiver target, ReminderRepository value) {
        target.reminderRepository = value;
    }
}
