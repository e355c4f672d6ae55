/*
 * Supplies a CreditCardPresenter by passing CheckoutActions to
 * ProvidersModule.provideCreditCardPresenter. The result is null-checked, then cast.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.cart.review.CreditCardPresenter;

public abstract class ProfileFactory implements dagger.internal.Factory {
  public static CreditCardPresenter provideProfile(ProvidersModule instance,
      CheckoutActions actions) {
    return (CreditCardPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCreditCardPresenter(actions));
  }
}
