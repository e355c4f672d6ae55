package app.di;

import app.analytics.CheckoutActions;
import app.registration.ValidationPresenterBase;

public abstract class PharmacyProvider implements aq.d_2<ValidationPresenterBase> {
    public static ValidationPresenterBase providePharmacy(AppComponent appComponent, CheckoutActions checkoutActions) {
        // The cast throws ClassCastException if the result is not a ValidationPresenterBase.
        return (ValidationPresenterBase) aq.g_2.d(appComponent.validationPresenter(checkoutActions));
    }
}
