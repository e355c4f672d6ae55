/*
 * Static provide hands feature flags and checkout actions, in that order, to
 * ProvidersModule.provideBaseInteractorPresenter and returns the BaseInteractorPresenter, throwing
 * NullPointerException if it is null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.cart.review.BaseInteractorPresenter;

public abstract class ModalFactory implements Factory<BaseInteractorPresenter> {
  public static BaseInteractorPresenter provide(ProvidersModule providersModule,
      FeatureFlags flags, CheckoutActions tracker) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideBaseInteractorPresenter(flags, tracker));
  }
}
