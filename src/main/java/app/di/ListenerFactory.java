/*
 * Supplies a BaseFactorPresenter by passing a FactorInteractor, then CheckoutActions, to
 * ProvidersModule.provideFactorSetupPresenter. A null result throws NullPointerException before
 * the cast.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.mfa.BaseFactorPresenter;
import app.mfa.FactorInteractor;

public abstract class ListenerFactory implements dagger.internal.Factory {
  public static BaseFactorPresenter provideListener(ProvidersModule instance, FactorInteractor target,
      CheckoutActions actions) {
    return (BaseFactorPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFactorSetupPresenter(target, actions));
  }
}
