package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.registration.ContactPresenterBase;

public abstract class SubscriptionFactory implements d_2 {
   /**
    * Actions are forwarded to provideContactPresenterBase; the result passes through g_2.d first.
    */
   public static ContactPresenterBase provideSubscription(ProvidersModule instance, CheckoutActions actions) {
      return (ContactPresenterBase) g_2.d(instance.provideContactPresenterBase(actions));
   }
}
