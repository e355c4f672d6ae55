package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderTimesPresenterBase;

/**
 * Abstract, no get(); the static provide forwards the tracker to the module.
 */
public abstract class ReportFactory implements d_2<ReminderTimesPresenterBase> {
  public static ReminderTimesPresenterBase provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return g_2.d(
        providersModule.provideReminderTimesPresenter(tracker));
  }
}
