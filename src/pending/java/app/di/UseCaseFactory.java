package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderEditPresenter2;

/**
 * Abstract, no get(); provide hands the tracker to the module unchanged.
 */
public abstract class UseCaseFactory implements d_2<ReminderEditPresenter2> {
  public static ReminderEditPresenter2 provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return g_2.d(
        providersModule.provideReminderEditPresenter(tracker));
  }
}
