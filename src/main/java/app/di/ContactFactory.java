/*
 * Obtains a MeldeRelDrugBasePresenter from ProvidersModule.provideMeldeRelSearchPresenter with the
 * given CheckoutActions, rejecting null with NullPointerException before the cast.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.melderel.MeldeRelDrugBasePresenter;

public abstract class ContactFactory implements Factory {
   public static MeldeRelDrugBasePresenter provideContact(ProvidersModule instance, CheckoutActions actions) {
      return (MeldeRelDrugBasePresenter) Preconditions.checkNotNullFromProvides(instance.provideMeldeRelSearchPresenter(actions));
   }
}
