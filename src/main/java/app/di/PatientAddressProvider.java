/*
 * Static-only factory that gets an AbstractAddressPresenter from
 * ProvidersModule.provideAddressScreen with CheckoutActions.
 */
package app.di;

import app.analytics.CheckoutActions;
import com.fentero.patient.ui.address.AbstractAddressPresenter;

public abstract class PatientAddressProvider implements dagger.internal.Factory<AbstractAddressPresenter> {
    public static AbstractAddressPresenter providePatientAddress(ProvidersModule appComponent, CheckoutActions checkoutActions) {
        // No cast is applied here; the module result is only null-checked.
        return dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideAddressScreen(checkoutActions));
    }
}
