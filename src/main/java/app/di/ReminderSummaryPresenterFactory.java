/*
 * Holds a static helper that passes CheckoutActions to
 * ProvidersModule.provideReminderSummaryPresenter, throws on a null result, and casts the value;
 * the abstract class has no get() of its own.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderBaseActivity;

public abstract class ReminderSummaryPresenterFactory implements Factory {
   /**
    * Actions go to provideReminderBaseActivity; the result is cast to ReminderBaseActivity.
    */
   public static ReminderBaseActivity provideReminderSummaryPresenter(ProvidersModule instance, CheckoutActions actions) {
      return (ReminderBaseActivity) Preconditions.checkNotNullFromProvides(instance.provideReminderSummaryPresenter(actions));
   }
}
