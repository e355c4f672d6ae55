package app.di;

import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderBasePresenter;

/**
 * Returns ReminderBasePresenter from provideReminderBasePresenter. Call the static method
 * directly.
 */
public abstract class AlertFactory implements aq.d_2 {
  public static ReminderBasePresenter provideAlert(AppComponent instance, CheckoutActions actions) {
    return (ReminderBasePresenter) aq.g_2.d(instance.provideReminderBasePresenter(actions));
  }
}
