/*
 * Obtains a NetworkUnavailablePresenter from ProvidersModule.provideNetworkUnavailablePresenter
 * with CheckoutActions; a null module result throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import ui.dialogs.NetworkUnavailablePresenter;

public abstract class NoticeFactory implements Factory {
   public static NetworkUnavailablePresenter provideNotice(ProvidersModule instance, CheckoutActions actions) {
      return Preconditions.checkNotNullFromProvides(instance.provideNetworkUnavailablePresenter(actions));
   }
}
