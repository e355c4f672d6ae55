/*
 * Supplies a BasePresenter for prescription filtering, built by ProvidersModule from checkout
 * actions and a filter interactor.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.idcard2.BasePresenter;
import prescription.filter.PrescriptionFilterInteractor;

public abstract class ReceiptProvider implements dagger.internal.Factory<BasePresenter> {
    /**
     * checkoutActions comes before prescriptionFilterInteractor here, matching the parameter order
     * of appComponent.providePrescriptionFilterPresenter.
     */
    public static BasePresenter provideReceipt(ProvidersModule appComponent, CheckoutActions checkoutActions, PrescriptionFilterInteractor prescriptionFilterInteractor) {
        // Although the parameter is named appComponent, it is a ProvidersModule; a null result
        // from providePrescriptionFilterPresenter makes checkNotNullFromProvides throw
        // NullPointerException.
        return (BasePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.providePrescriptionFilterPresenter(checkoutActions, prescriptionFilterInteractor));
    }
}
