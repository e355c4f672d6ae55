/*
 * Supplies an EmailChangeBasePresenter by passing CheckoutActions to
 * ProvidersModule.provideEmailChangePresenter, then null-checks and casts the result.
 */
package app.di;

import app.email.EmailChangeBasePresenter;
import app.analytics.CheckoutActions;

public abstract class StoreFactory implements dagger.internal.Factory {
  public static EmailChangeBasePresenter provideStore(ProvidersModule instance,
      CheckoutActions actions) {
    return (EmailChangeBasePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEmailChangePresenter(actions));
  }
}
