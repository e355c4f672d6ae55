/*
 * Builds an MdLiveInstructionsPresenter statically from a ProvidersModule and CheckoutActions,
 * rejecting a null result.
 */
package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.melderel.MdLiveInstructionsPresenter;

public abstract class MdLiveInstructionsPresenterProviders implements Factory<MdLiveInstructionsPresenter> {
  public static MdLiveInstructionsPresenter provideMdLiveInstructionsPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    // The CheckoutActions value goes to the module unchanged; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMdLiveInstructionsPresenter(checkoutActions));
  }
}
