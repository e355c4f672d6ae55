/*
 * Passes CheckoutActions and FeatureFlags to ProvidersModule.provideCreateAccountPresenter and
 * returns the result, rejected with NullPointerException if null, cast to DbnPresenterBase.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.registration.DbnPresenterBase;

public abstract class ShipmentFactory implements Factory {
   public static DbnPresenterBase provideShipment(ProvidersModule instance, CheckoutActions actions, FeatureFlags flags) {
      return (DbnPresenterBase) Preconditions.checkNotNullFromProvides(instance.provideCreateAccountPresenter(actions, flags));
   }
}
