/*
 * Static provide builds a BaseConsentPresenter through the module's provideRenewalConsentPresenter
 * from a CheckoutActions, throwing NullPointerException on a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.presentation.BaseConsentPresenter;

public abstract class ManagerFactory implements Factory<BaseConsentPresenter> {
  public static BaseConsentPresenter provide(ProvidersModule module, CheckoutActions tracker) {
    return Preconditions.checkNotNullFromProvides(
        module.provideRenewalConsentPresenter(tracker));
  }
}
