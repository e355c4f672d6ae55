package app.di;

import app.analytics.CheckoutActions;
import app.cart.review.CreditCardPresenter;

/**
 * Returns CreditCardPresenter from provideCreditCardPresenter. The class itself cannot be
 * instantiated.
 */
public abstract class ProfileFactory implements aq.d_2 {
  public static CreditCardPresenter provideProfile(AppComponent instance,
      CheckoutActions actions) {
    return (CreditCardPresenter) aq.g_2.d(instance.provideCreditCardPresenter(actions));
  }
}
