/*
 * Forwards CheckoutActions to ProvidersModule.provideConsentConfirmationPresenter and returns the
 * non-null result cast to ConsentFlowPresenter; a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.presentation.ConsentFlowPresenter;

public abstract class ConsentConfirmationPresenterFactory implements Factory {
   public static ConsentFlowPresenter provideConsentConfirmationPresenter(ProvidersModule instance, CheckoutActions actions) {
      return (ConsentFlowPresenter) Preconditions.checkNotNullFromProvides(instance.provideConsentConfirmationPresenter(actions));
   }
}
