/*
 * Builds WelcomeOverlayViewModel instances for Dagger from two providers. The constructor and
 * create only store the providers, so nothing is resolved until get() runs. get() asks each
 * provider for a value at call time and passes both to newInstance, which calls the view model
 * constructor. Each get() call builds a new view model.
 */
package app.ui.welcome;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.analytics.CheckoutActions;
import app.common.PreferenceStore;

import com.fentero.patient.ui.home.welcome.WelcomeOverlayViewModel;

public final class WelcomePresenterFactory implements Factory<WelcomeOverlayViewModel> {

    /**
     * Despite its name, this field supplies CheckoutActions, which becomes the first constructor
     * argument. The next field supplies PreferenceStore.
     */
    public final Provider<CheckoutActions> cartRepositoryProvider;
    public final Provider<PreferenceStore> patientRepositoryProvider;

    public WelcomePresenterFactory(
            Provider<CheckoutActions> cartRepositoryProvider,
            Provider<PreferenceStore> patientRepositoryProvider) {

        this.cartRepositoryProvider = cartRepositoryProvider;
        this.patientRepositoryProvider = patientRepositoryProvider;
    }

    public static WelcomePresenterFactory create(final Provider<CheckoutActions>
                                                         cartRepositoryProvider,
                                                 final Provider<PreferenceStore> patientRepositoryProvider) {
        return new WelcomePresenterFactory(cartRepositoryProvider, patientRepositoryProvider);
    }

    public static WelcomeOverlayViewModel newInstance(CheckoutActions analyticsService,
                                                      PreferenceStore preferencesHelper) {
        return new WelcomeOverlayViewModel(analyticsService, preferencesHelper);
    }

    @Override
    public WelcomeOverlayViewModel get() {
        return newInstance(
                cartRepositoryProvider.get(),
                patientRepositoryProvider.get()
        );
    }
}
