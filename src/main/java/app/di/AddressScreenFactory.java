/*
 * Supplies an MvpPresenter from ProvidersModule.provideAddressScreenWithFlags, passing
 * FeatureFlags before CheckoutActions. The abstract class has no get(), so callers use the static
 * method.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import com.fentero.patient.ui.address.MvpPresenter;

public abstract class AddressScreenFactory implements dagger.internal.Factory {
  public static MvpPresenter provideAddressScreen(ProvidersModule instance,
      FeatureFlags flags, CheckoutActions actions) {
    return (MvpPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAddressScreenWithFlags(flags, actions));
  }
}
