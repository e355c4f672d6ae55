package boot;

import com.fentero.patient.system.ExpressScriptsBootReceiver;
import reminders.ReminderRepository;

/**
 * Members injector of ExpressScriptsBootReceiver: AppComponent2.injectBootReceiver2 hands it the
 * reminder repository the receiver reschedules from after a reboot.
 */
public final class BootReceiverInjector {

  private BootReceiverInjector() {
  }

  public static void setReminderRepository(ExpressScriptsBootReceiver receiver, ReminderRepository reminderRepository) {
    receiver.reminderRepository = reminderRepository;
  }
}
