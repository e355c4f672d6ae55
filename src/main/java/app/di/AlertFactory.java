/*
 * Supplies a ReminderBasePresenter by passing CheckoutActions to
 * ProvidersModule.provideReminderReviewPresenter.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderBasePresenter;

/**
 * Returns ReminderBasePresenter from provideReminderReviewPresenter. Call the static method
 * directly.
 */
public abstract class AlertFactory implements dagger.internal.Factory {
  public static ReminderBasePresenter provideAlert(ProvidersModule instance, CheckoutActions actions) {
    // A null from the module throws NullPointerException before the cast is reached.
    return (ReminderBasePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReminderReviewPresenter(actions));
  }
}
