package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.registration.RegistrationBaseScreen;

public abstract class RefillFactory implements d_2 {
   /**
    * The result of provideRegistrationBaseScreen is cast; any other type throws ClassCastException
    * here.
    */
   public static RegistrationBaseScreen provideRefill(ProvidersModule instance, CheckoutActions actions) {
      return (RegistrationBaseScreen) g_2.d(instance.provideRegistrationBaseScreen(actions));
   }
}
