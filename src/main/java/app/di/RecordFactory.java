/*
 * Passes a UrlProvider and CheckoutActions, in that order, to
 * ProvidersModule.provideDodMfaUserDialog and returns the non-null CoverageDetailsState it yields.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.presentation.CoverageDetailsState;
import app.presentation.UrlProvider;

public abstract class RecordFactory implements Factory {
   public static CoverageDetailsState provideRecord(ProvidersModule instance, UrlProvider provider, CheckoutActions actions) {
      return Preconditions.checkNotNullFromProvides(instance.provideDodMfaUserDialog(provider, actions));
   }
}
