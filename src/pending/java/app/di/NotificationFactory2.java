package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.valvarex.refill.RefillDispatcher;
import prescription.refill.OpportunitiesFilter;
import prescription.refill.OpportunitiesList;

/**
 * Abstract, no get(); provide forwards filter, dispatcher and checkout actions to the module in
 * that order.
 */
public abstract class NotificationFactory2 implements Factory<OpportunitiesList> {
  public static OpportunitiesList provide(ProvidersModule providersModule,
      OpportunitiesFilter filter, RefillDispatcher refillDispatcher, CheckoutActions checkoutActions) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideOpportunitiesList(filter, refillDispatcher, checkoutActions));
  }
}
