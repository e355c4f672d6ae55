/*
 * Static provide passes a CheckoutActions to ProvidersModule.provideReminderDisplayNamePresenter
 * and returns the ReminderDisplayNamePresenter, throwing NullPointerException if the module
 * returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderDisplayNamePresenter;

public abstract class UseCaseFactory implements Factory<ReminderDisplayNamePresenter> {
  public static ReminderDisplayNamePresenter provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideReminderDisplayNamePresenter(tracker));
  }
}
