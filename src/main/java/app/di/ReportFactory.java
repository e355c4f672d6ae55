/*
 * Static provide passes a CheckoutActions to ProvidersModule.provideReminderTimesPresenter and
 * returns the ReminderTimesPresenterBase, throwing NullPointerException if the module returns
 * null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderTimesPresenterBase;

public abstract class ReportFactory implements Factory<ReminderTimesPresenterBase> {
  public static ReminderTimesPresenterBase provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideReminderTimesPresenter(tracker));
  }
}
