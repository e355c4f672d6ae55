/*
 * Supplies a DobPresenterBase by passing CheckoutActions to
 * ProvidersModule.provideValidationPresenter.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.registration.DobPresenterBase;

/**
 * Returns DobPresenterBase from provideValidationPresenter. Call the static method directly.
 */
public abstract class ReminderFactory implements dagger.internal.Factory {
  public static DobPresenterBase provideReminder(ProvidersModule instance, CheckoutActions actions) {
    // A null throws NullPointerException before the cast, and a non-null value of another type
    // throws ClassCastException.
    return (DobPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideValidationPresenter(actions));
  }
}
