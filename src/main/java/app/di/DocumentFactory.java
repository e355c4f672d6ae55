/*
 * Supplies a ReminderUsageTermsBaseActivity through ProvidersModule.provideReminderDaysPresenter,
 * passing CheckoutActions unchanged.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderUsageTermsBaseActivity;

/**
 * Returns ReminderUsageTermsBaseActivity from provideReminderDaysPresenter. The class itself cannot
 * be instantiated.
 */
public abstract class DocumentFactory implements dagger.internal.Factory {
  public static ReminderUsageTermsBaseActivity provideDocument(ProvidersModule instance,
      CheckoutActions actions) {
    // The module result is null-checked first and only then cast. A null throws
    // NullPointerException, and a value of the wrong type throws ClassCastException.
    return (ReminderUsageTermsBaseActivity) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReminderDaysPresenter(actions));
  }
}
