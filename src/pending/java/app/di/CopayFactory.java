package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.communication.preferences.ContactPresenter;

public abstract class CopayFactory implements d_2 {
   /**
    * The result of provideContactPresenter is cast; a mismatched type throws here.
    */
   public static ContactPresenter provideCopay(ProvidersModule instance, CheckoutActions actions) {
      return (ContactPresenter) g_2.d(instance.provideContactPresenter(actions));
   }
}
