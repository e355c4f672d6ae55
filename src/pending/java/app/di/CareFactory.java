package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderEditorBasePresenter;

public abstract class CareFactory implements d_2 {
   /**
    * Actions are forwarded unchanged; the result of provideReminderEditorBasePresenter is cast.
    */
   public static ReminderEditorBasePresenter provideCare(ProvidersModule instance, CheckoutActions actions) {
      return (ReminderEditorBasePresenter) g_2.d(instance.provideReminderEditorBasePresenter(actions));
   }
}
