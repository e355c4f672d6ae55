package app.di;

import app.mfa.SetupPresenter;
import app.analytics.CheckoutActions;

/**
 * Returns SetupPresenter from provideBiometricSetupPresenter. The class itself cannot be instantiated.
 */
public abstract class StoreAdapterFactory implements dagger.internal.Factory {
  public static SetupPresenter provideStoreAdapter(ProvidersModule instance,
      CheckoutActions actions) {
    return (SetupPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBiometricSetupPresenter(actions));
  }
}
