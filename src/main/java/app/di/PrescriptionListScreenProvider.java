/*
 * Static-only factory that gets a PrescriptionDetailsPresenter from ProvidersModule. It takes the
 * same RefillDispatcher and CheckoutActions inputs as CartProvider, and the class is abstract with
 * no fields.
 */
package app.di;

import app.valvarex.refill.RefillDispatcher;
import app.analytics.CheckoutActions;
import com.fentero.patient.ui.prescriptions.PrescriptionDetailsPresenter;

public abstract class PrescriptionListScreenProvider implements dagger.internal.Factory<PrescriptionDetailsPresenter> {
    /**
     * Returns a PrescriptionDetailsPresenter. refillDispatcher comes before checkoutActions,
     * matching the parameter order of appComponent.providePrescriptions.
     */
    public static PrescriptionDetailsPresenter providePrescriptionListScreen(ProvidersModule appComponent, RefillDispatcher refillDispatcher, CheckoutActions checkoutActions) {
        // checkNotNullFromProvides throws on a null result before the cast to
        // PrescriptionDetailsPresenter.
        return (PrescriptionDetailsPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.providePrescriptions(refillDispatcher, checkoutActions));
    }
}
