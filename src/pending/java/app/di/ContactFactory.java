package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.melderel.MeldeRelDrugBasePresenter;

public abstract class ContactFactory implements d_2 {
   /**
    * Abstract class; callers use this static method directly, without an instance.
    */
   public static MeldeRelDrugBasePresenter provideContact(ProvidersModule instance, CheckoutActions actions) {
      return (MeldeRelDrugBasePresenter) g_2.d(instance.provideMeldeRelDrugBasePresenter(actions));
   }
}
