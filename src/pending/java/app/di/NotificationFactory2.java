package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.valvarex.refill.RefillDispatcher;
import prescription.refill.OpportunitiesFilter;
import prescription.refill.OpportunitiesList;

/**
 * Abstract, no get(); provide forwards filter, dispatcher and checkout actions to the module in
 * that order.
 */
public abstract class NotificationFactory2 implements d_2<OpportunitiesList> {
  public static OpportunitiesList provide(ProvidersModule providersModule,
      OpportunitiesFilter filter, RefillDispatcher refillDispatcher, CheckoutActions checkoutActions) {

    return g_2.d(
        providersModule.provideOpportunitiesList(filter, refillDispatcher, checkoutActions));
  }
}
