/*
 * Supplies a BasePaymentPresenter by handing CheckoutActions to
 * ProvidersModule.providePaymentConfirmationPresenter.
 */
package app.di;

import app.analytics.CheckoutActions;
import payment.BasePaymentPresenter;

/**
 * Returns BasePaymentPresenter from providePaymentConfirmationPresenter. Call the static method directly.
 */
public abstract class AddressFactory implements dagger.internal.Factory {
  public static BasePaymentPresenter provideAddress(ProvidersModule instance,
      CheckoutActions actions) {
    // The null check runs before the cast, so a null result throws NullPointerException rather
    // than passing through.
    return (BasePaymentPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePaymentConfirmationPresenter(actions));
  }
}
