package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderBaseActivity;

public abstract class AddressFactory2 implements d_2 {
   /**
    * Actions go to provideReminderBaseActivity; the result is cast to ReminderBaseActivity.
    */
   public static ReminderBaseActivity provideAddress(ProvidersModule instance, CheckoutActions actions) {
      return (ReminderBaseActivity) g_2.d(instance.provideReminderBaseActivity(actions));
   }
}
