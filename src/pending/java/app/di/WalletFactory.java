/*
 * Supplies a RefillPresenter for dependency injection by delegating to
 * ProvidersModule.provideRefillPresenter and rejecting a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import prescription.refill.RefillPresenter;

public abstract class WalletFactory implements Factory {
   /**
    * Builds the RefillPresenter through provideRefillPresenter with the given actions.
    */
   public static RefillPresenter provideWallet(ProvidersModule instance, CheckoutActions actions) {
      // Dagger's checkNotNullFromProvides throws NullPointerException if the module returns null,
      // so callers never receive null.
      return (RefillPresenter) Preconditions.checkNotNullFromProvides(instance.provideRefillPresenter(actions));
   }
}
