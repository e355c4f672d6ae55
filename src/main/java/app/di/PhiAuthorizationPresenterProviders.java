/*
 * Builds a PhiAuthorizationPresenter statically by handing CheckoutActions to ProvidersModule.
 */
package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.communication.preferences.PhiAuthorizationPresenter;

public abstract class PhiAuthorizationPresenterProviders implements Factory<PhiAuthorizationPresenter> {
  public static PhiAuthorizationPresenter providePhiAuthorizationPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never see null.
    return Preconditions.checkNotNullFromProvides(instance.providePhiAuthorizationPresenter(checkoutActions));
  }
}
