/*
 * Builds a ContactPresenter through ProvidersModule.provideEditPhoneNumberPresenter from
 * CheckoutActions; a null module result throws NullPointerException instead of being returned.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.communication.preferences.ContactPresenter;

public abstract class CopayFactory implements Factory {
   public static ContactPresenter provideCopay(ProvidersModule instance, CheckoutActions actions) {
      return (ContactPresenter) Preconditions.checkNotNullFromProvides(instance.provideEditPhoneNumberPresenter(actions));
   }
}
