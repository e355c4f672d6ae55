package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.registration.RxNumberPresenterBase;

public abstract class DeliveryFactory implements Factory {
   /**
    * Actions pass unchanged to provideRxNumberPresenterBase; its result then goes through checkNotNullFromProvides.
    */
   public static RxNumberPresenterBase provideDelivery(ProvidersModule instance, CheckoutActions actions) {
      return (RxNumberPresenterBase) Preconditions.checkNotNullFromProvides(instance.provideSsnPresenter(actions));
   }
}
