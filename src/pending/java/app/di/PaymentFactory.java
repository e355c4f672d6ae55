package app.di;

import app.analytics.CheckoutActions;
import app.registration.InteractorPresenterBase;

/**
 * Returns InteractorPresenterBase from provideInteractorPresenter. Call the static method
 * directly.
 */
public abstract class PaymentFactory implements aq.d_2 {
  public static InteractorPresenterBase providePayment(AppComponent instance,
      CheckoutActions actions) {
    return (InteractorPresenterBase) aq.g_2.d(instance.provideInteractorPresenter(actions));
  }
}
