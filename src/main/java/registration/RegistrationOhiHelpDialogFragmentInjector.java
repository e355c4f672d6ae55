package registration;

import adobe.analytics.AnalyticsTracker;
import app.registration.RegistrationBaseFragment;
import com.fentero.patient.ui.registration.RegistrationOhiHelpDialogFragment;

/**
 * Members injector for RegistrationOhiHelpDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RegistrationOhiHelpDialogFragmentInjector {

    private RegistrationOhiHelpDialogFragmentInjector() {
    }

    public static void injectPresenter(RegistrationOhiHelpDialogFragment target, RegistrationBaseFragment value) {
        target.presenter = value;
    }

    public static void injectAnalyticsTracker(RegistrationOhiHelpDialogFragment target, AnalyticsTracker value) {
        target.analyticsTracker = value;
    }
}
