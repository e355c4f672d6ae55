package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.registration.RxNumberPresenterBase;

public abstract class DeliveryFactory implements Factory {
   /**
    * Actions pass unchanged to provideRxNumberPresenterBase; its result then goes through g_2.d.
    */
   public static RxNumberPresenterBase provideDelivery(ProvidersModule instance, CheckoutActions actions) {
      return (RxNumberPresenterBase) Preconditions.checkNotNullFromProvides(instance.provideSsnPresenter(actions));
   }
}
