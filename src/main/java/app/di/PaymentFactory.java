/*
 * Supplies an InteractorPresenterBase by passing CheckoutActions to
 * ProvidersModule.provideRegistrationStepPresenter.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.registration.InteractorPresenterBase;

/**
 * Returns InteractorPresenterBase from provideRegistrationStepPresenter. Call the static method
 * directly.
 */
public abstract class PaymentFactory implements dagger.internal.Factory {
  public static InteractorPresenterBase providePayment(ProvidersModule instance,
      CheckoutActions actions) {
    // The result is returned without a cast, after a null check that throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRegistrationStepPresenter(actions));
  }
}
