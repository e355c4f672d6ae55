package notification;

import com.fentero.patient.notification.ReminderNotificationReceiver;
import garraRo.GarraRo;
import reminders.ReminderRepository;

/**
 * Members injector for ReminderNotificationReceiver, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ReminderReceiverInjector {

    private ReminderReceiverInjector() {
    }

    public static void setGarraRo(ReminderNotificationReceiver target, GarraRo value) {
        target.garraRo = value;
    }

    public static void setReminderRepository(ReminderNotificationReceiver target, ReminderRepository value) {
        target.reminderRepository = value;
    }
}
