package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.login.LoginPresenter;

public abstract class ScheduleSlotFactory implements d_2 {
   /**
    * The result of provideLoginPresenter goes through g_2.d before the cast.
    */
   public static LoginPresenter provideScheduleSlot(ProvidersModule instance, CheckoutActions actions) {
      return (LoginPresenter) g_2.d(instance.provideLoginPresenter(actions));
   }
}
