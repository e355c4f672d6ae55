package contact;

import adobe.analytics.AnalyticsTracker;
import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.contactus.ContactUsCenteneFragment;
import dagger.Lazy;

/**
 * Members injector for ContactUsCenteneFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ContactUsPartnerInjector {

    private ContactUsPartnerInjector() {
    }

    public static void injectPresenter(ContactUsCenteneFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectNavigator(ContactUsCenteneFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectTelemetry(ContactUsCenteneFragment target, AnalyticsTracker value) {
        target.telemetry = value;
    }
}
