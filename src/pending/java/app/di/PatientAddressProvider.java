package app.di;

import app.analytics.CheckoutActions;
import com.fentero.patient.ui.address.AbstractAddressPresenter;

public abstract class PatientAddressProvider implements aq.d_2<AbstractAddressPresenter> {
    /**
     * The cast throws ClassCastException if addressPresenter returns anything but an
     * AbstractAddressPresenter.
     */
    public static AbstractAddressPresenter providePatientAddress(AppComponent appComponent, CheckoutActions checkoutActions) {
        return (AbstractAddressPresenter) aq.g_2.d(appComponent.addressPresenter(checkoutActions));
    }
}
