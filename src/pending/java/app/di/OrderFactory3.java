/*
 * Static provide gets a RefillPresenter from ProvidersModule.provideRefillPresenter given a
 * CheckoutActions, throwing NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import prescription.refill.RefillPresenter;

public abstract class OrderFactory3 implements Factory<RefillPresenter> {
  public static RefillPresenter provide(ProvidersModule providersModule, CheckoutActions tracker) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideRefillPresenter(tracker));
  }
}
