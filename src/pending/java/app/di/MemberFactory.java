package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.reminder.ui.NotificationWarningBaseActivity;

public abstract class MemberFactory implements d_2 {
   /**
    * The result of provideNotificationWarningBaseActivity is cast; a different type throws
    * ClassCastException here.
    */
   public static NotificationWarningBaseActivity provideMember(ProvidersModule instance, CheckoutActions actions) {
      return (NotificationWarningBaseActivity) g_2.d(instance.provideNotificationWarningBaseActivity(actions));
   }
}
