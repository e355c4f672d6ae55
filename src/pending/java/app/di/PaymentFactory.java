package app.di;

import app.analytics.CheckoutActions;
import app.registration.InteractorPresenterBase;

/**
 * Returns InteractorPresenterBase from provideInteractorPresenter. Call the static method
 * directly.
 */
public abstract class PaymentFactory implements dagger.internal.Factory {
  public static InteractorPresenterBase providePayment(AppComponent instance,
      CheckoutActions actions) {
    return (InteractorPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInteractorPresenter(actions));
  }
}
