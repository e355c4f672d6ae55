/*
 * Supplies a ContactPresenterBase built by ProvidersModule.provideUserIsAlreadyRegisteredPresenter
 * from CheckoutActions; a null result throws NullPointerException and a value of another type
 * fails the cast.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.registration.ContactPresenterBase;

public abstract class SubscriptionFactory implements Factory {
   /**
    * Actions are forwarded to provideContactPresenterBase; the result passes through checkNotNullFromProvides first.
    */
   public static ContactPresenterBase provideSubscription(ProvidersModule instance, CheckoutActions actions) {
      return (ContactPresenterBase) Preconditions.checkNotNullFromProvides(instance.provideUserIsAlreadyRegisteredPresenter(actions));
   }
}
