package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.login.LoginPresenter;

public abstract class ScheduleSlotFactory implements Factory {
   /**
    * The result of provideLoginPresenter goes through checkNotNullFromProvides before the cast.
    */
   public static LoginPresenter provideScheduleSlot(ProvidersModule instance, CheckoutActions actions) {
      return Preconditions.checkNotNullFromProvides(instance.provideLoginPresenter(actions));
   }
}
