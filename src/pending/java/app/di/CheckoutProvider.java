/*
 * Supplies a PrescriptionPresenterBase to Dagger's graph; the static method hands the refill
 * dispatcher, checkout actions and list interactor to AppComponent, which builds the presenter.
 */
package app.di;

import app.valvarex.refill.RefillDispatcher;
import app.analytics.CheckoutActions;
import app.prescription.PrescriptionListInteractor;
import app.prescription.PrescriptionPresenterBase;

public abstract class CheckoutProvider implements dagger.internal.Factory<PrescriptionPresenterBase> {
    /**
     * Arguments reach appComponent.prescriptionPresenter as refillDispatcher, then
     * checkoutActions, then prescriptionListInteractor, and the result is cast to
     * PrescriptionPresenterBase.
     */
    public static PrescriptionPresenterBase provideCheckout(AppComponent appComponent, RefillDispatcher refillDispatcher, CheckoutActions checkoutActions, PrescriptionListInteractor prescriptionListInteractor) {
        // A null from prescriptionPresenter fails here with NullPointerException before the cast,
        // so a missing presenter surfaces when it is provided.
        return (PrescriptionPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.prescriptionPresenter(refillDispatcher, checkoutActions, prescriptionListInteractor));
    }
}
