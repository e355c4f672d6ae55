/*
 * Exposes a static builder that turns a ProvidersModule and CheckoutActions into a
 * BaseSetupFailurePresenter, rejecting null.
 */
package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.fingerprint.BaseSetupFailurePresenter;

/**
 * Abstract and without get(), so only the static method is used.
 */
public abstract class BaseSetupFailurePresenterProviders implements Factory<BaseSetupFailurePresenter> {
  public static BaseSetupFailurePresenter provideBaseSetupFailurePresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseSetupFailurePresenter(checkoutActions));
  }
}
