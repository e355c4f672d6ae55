package app.di;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import com.fentero.patient.ui.address.MvpPresenter;

/**
 * Flags come before actions here, unlike PaymentMethodFactory, which takes actions first.
 */
public abstract class AddressScreenFactory implements aq.d_2 {
  public static MvpPresenter provideAddressScreen(AppComponent instance,
      FeatureFlags flags, CheckoutActions actions) {
    return (MvpPresenter) aq.g_2.d(instance.provideAddressScreenWithFlags(flags, actions));
  }
}
