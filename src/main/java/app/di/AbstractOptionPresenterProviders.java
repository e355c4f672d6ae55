/*
 * Builds an AbstractOptionPresenter by handing a CheckoutActions value to the ProvidersModule and
 * refusing a null result.
 */
package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.registration.AbstractOptionPresenter;

public abstract class AbstractOptionPresenterProviders implements Factory<AbstractOptionPresenter> {
  public static AbstractOptionPresenter provideAbstractOptionPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAbstractOptionPresenter(checkoutActions));
  }
}
