/*
 * Static setters that a dependency injector calls to fill three fields of a
 * ContactUsCenteneFragment; each one just assigns its second argument, so nothing is checked for
 * null and a later call overwrites an earlier one.
 */
package contactus;

import adobe.analytics.AnalyticsTracker;

import com.fentero.patient.ui.contactus.ContactUsCenteneFragment;

import app.navigation4.Navigator2;

import dagger.Lazy;

public abstract class ContactUsCenteneMembersInjector {
    public static void injectCenteneHelper(ContactUsCenteneFragment instance, AnalyticsTracker presenter) {
        instance.telemetry = presenter;
    }

    public static void injectPresenter(ContactUsCenteneFragment instance, Lazy presenter) {
        instance.lazyAppBarHelper = presenter;
    }

    public static void injectNavigator(ContactUsCenteneFragment instance, Navigator2 presenter) {
        instance.navigator = presenter;
    }
}
