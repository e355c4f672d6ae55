package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.presentation.CoverageDetailsState;
import app.presentation.UrlProvider;

public abstract class RecordFactory implements d_2 {
   /**
    * Provider and actions go to provideDodMfaUserDialog in that order; its result is cast.
    */
   public static CoverageDetailsState provideRecord(ProvidersModule instance, UrlProvider provider, CheckoutActions actions) {
      return (CoverageDetailsState) g_2.d(instance.provideDodMfaUserDialog(provider, actions));
   }
}
