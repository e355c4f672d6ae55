package app.di;

import app.valvarex.refill.RefillDispatcher;
import app.analytics.CheckoutActions;
import com.fentero.patient.ui.prescriptions.PrescriptionDetailsPresenter;

public abstract class PrescriptionListScreenProvider implements aq.d_2<PrescriptionDetailsPresenter> {
    /**
     * Returns a PrescriptionDetailsPresenter. refillDispatcher comes before checkoutActions,
     * matching the parameter order of appComponent.prescriptionDetailsPresenter.
     */
    public static PrescriptionDetailsPresenter providePrescriptionListScreen(AppComponent appComponent, RefillDispatcher refillDispatcher, CheckoutActions checkoutActions) {
        return (PrescriptionDetailsPresenter) aq.g_2.d(appComponent.prescriptionDetailsPresenter(refillDispatcher, checkoutActions));
    }
}
