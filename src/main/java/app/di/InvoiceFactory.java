/*
 * Supplies a ReminderTimePresenter by passing CheckoutActions to
 * ProvidersModule.provideTimeSlotsPresenter.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderTimePresenter;

/**
 * Returns ReminderTimePresenter from provideTimeSlotsPresenter. Call the static method
 * directly.
 */
public abstract class InvoiceFactory implements dagger.internal.Factory {
  public static ReminderTimePresenter provideInvoice(ProvidersModule instance,
      CheckoutActions actions) {
    // A null result throws NullPointerException, and a non-null result of another type fails the
    // cast.
    return (ReminderTimePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTimeSlotsPresenter(actions));
  }
}
