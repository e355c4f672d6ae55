package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import prescription.refill.RefillPresenter;

public abstract class WalletFactory implements d_2 {
   /**
    * Builds the RefillPresenter through provideRefillPresenter with the given actions.
    */
   public static RefillPresenter provideWallet(ProvidersModule instance, CheckoutActions actions) {
      return (RefillPresenter) g_2.d(instance.provideRefillPresenter(actions));
   }
}
