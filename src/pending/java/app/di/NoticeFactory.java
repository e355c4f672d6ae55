package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import ui.dialogs.NetworkUnavailablePresenter;

public abstract class NoticeFactory implements d_2 {
   /**
    * Abstract; call this static method with a ProvidersModule and CheckoutActions.
    */
   public static NetworkUnavailablePresenter provideNotice(ProvidersModule instance, CheckoutActions actions) {
      return (NetworkUnavailablePresenter) g_2.d(instance.provideNetworkUnavailablePresenter(actions));
   }
}
