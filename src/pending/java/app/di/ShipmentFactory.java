package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.registration.DbnPresenterBase;

public abstract class ShipmentFactory implements d_2 {
   /**
    * Actions and flags reach provideDbnPresenterBase in the order declared here.
    */
   public static DbnPresenterBase provideShipment(ProvidersModule instance, CheckoutActions actions, FeatureFlags flags) {
      return (DbnPresenterBase) g_2.d(instance.provideDbnPresenterBase(actions, flags));
   }
}
