/*
 * Builds a GenericWarningPresenter statically by passing CheckoutActions to ProvidersModule and
 * rejecting a null result.
 */
package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ui.dialogs.GenericWarningPresenter;

public abstract class GenericWarningPresenterProviders implements Factory<GenericWarningPresenter> {
  public static GenericWarningPresenter provideGenericWarningPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    // NullPointerException is thrown when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGenericWarningPresenter(checkoutActions));
  }
}
