/*
 * Builds an AutoRefillViewModel by handing the host, refill dispatcher and checkout actions to
 * ProvidersModule; the class is abstract and exposes only the static provide, so the caller must
 * resolve every argument.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.valvarex.refill.RefillDispatcher;
import app.bottomsheet.AutoRefillHost;
import app.bottomsheet.AutoRefillViewModel;
import app.analytics.CheckoutActions;

public abstract class AutoRefillViewModelFactory implements Factory<AutoRefillViewModel> {
  public static AutoRefillViewModel provide(ProvidersModule providersModule, AutoRefillHost host,
      RefillDispatcher refillDispatcher, CheckoutActions actions) {

    // Fails with NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(
        providersModule.provideAutoRefillViewModel(host, refillDispatcher, actions));
  }
}
