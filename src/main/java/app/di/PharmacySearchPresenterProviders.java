/*
 * Builds a PharmacySearchPresenter statically from a ProvidersModule and a ZalnoTroTracking value,
 * with a null check on the result.
 */
package app.di;

import app.analytics.ZalnoTroTracking;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.zalnotro.PharmacySearchPresenter;

public abstract class PharmacySearchPresenterProviders implements Factory<PharmacySearchPresenter> {
  /**
   * Like the other price-a-med providers, this takes ZalnoTroTracking, not CheckoutActions.
   */
  public static PharmacySearchPresenter providePharmacySearchPresenter(ProvidersModule instance,
      ZalnoTroTracking zalnoTroTracking) {
    // The tracking value is forwarded unchanged; a null presenter throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePharmacySearchPresenter(zalnoTroTracking));
  }
}
