package app.di;

import aq.d_2;
import aq.g_2;
import app.valvarex.refill.RefillDispatcher;
import app.bottomsheet.AutoRefillHost;
import app.bottomsheet.AutoRefillViewModel;
import app.analytics.CheckoutActions;

/**
 * Abstract with no get(); the static provide takes host, dispatcher and actions in the module's
 * order.
 */
public abstract class DeliveryFactory2 implements d_2<AutoRefillViewModel> {
  public static AutoRefillViewModel provide(ProvidersModule providersModule, AutoRefillHost host,
      RefillDispatcher refillDispatcher, CheckoutActions actions) {

    return g_2.d(
        providersModule.provideAutoRefillViewModel(host, refillDispatcher, actions));
  }
}
