package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.registration.RxNumberPresenterBase;

public abstract class DeliveryFactory implements d_2 {
   /**
    * Actions pass unchanged to provideRxNumberPresenterBase; its result then goes through g_2.d.
    */
   public static RxNumberPresenterBase provideDelivery(ProvidersModule instance, CheckoutActions actions) {
      return (RxNumberPresenterBase) g_2.d(instance.provideRxNumberPresenterBase(actions));
   }
}
