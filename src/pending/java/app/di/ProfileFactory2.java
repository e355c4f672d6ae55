package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.presentation.ConsentFlowPresenter;

public abstract class ProfileFactory2 implements d_2 {
   /**
    * Actions are forwarded unchanged to provideConsentFlowPresenter; the cast assumes its result
    * type.
    */
   public static ConsentFlowPresenter provideProfile(ProvidersModule instance, CheckoutActions actions) {
      return (ConsentFlowPresenter) g_2.d(instance.provideConsentFlowPresenter(actions));
   }
}
