/*
 * Static provide passes a PrescriptionsContract, a RefillDispatcher and checkout actions to
 * ProvidersModule.provideOpportunitiesList and returns the OpportunitiesListPresenter; the class
 * is abstract and has no get(), so callers supply resolved values.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.valvarex.refill.RefillDispatcher;
import prescription.refill.PrescriptionsContract;
import prescription.refill.OpportunitiesListPresenter;

public abstract class OpportunitiesListPresenterFactory implements Factory<OpportunitiesListPresenter> {
  public static OpportunitiesListPresenter provide(ProvidersModule providersModule,
      PrescriptionsContract filter, RefillDispatcher refillDispatcher, CheckoutActions checkoutActions) {

    // Throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(
        providersModule.provideOpportunitiesList(filter, refillDispatcher, checkoutActions));
  }
}
