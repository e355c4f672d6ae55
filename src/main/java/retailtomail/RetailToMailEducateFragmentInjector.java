/*
 * Assigns each dependency of RetailToMailEducateFragment to a public field through a separate
 * static method, with no null check. Each method writes a different field, so they may run in any
 * order, and a repeated call overwrites the field.
 */
package retailtomail;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.retailtomail.RetailToMailEducateFragment;
import dagger.Lazy;
import prescription.refill.RetailToMailEducatePresenter;

/**
 * Members injector for RetailToMailEducateFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RetailToMailEducateFragmentInjector {

    /**
     * Private, so the class cannot be instantiated.
     */
    private RetailToMailEducateFragmentInjector() {
    }

    /**
     * The Lazy AppBarPresenter lands in lazyAppBarHelper, so the presenter is made only when the
     * fragment first calls get() on it.
     */
    public static void injectContext(RetailToMailEducateFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    /**
     * CheckoutActions is stored in featureFlagsHolder, while the FeatureFlags value itself goes to
     * appFeatureFlags below.
     */
    public static void injectCheckoutActions(RetailToMailEducateFragment target, CheckoutActions value) {
        target.featureFlagsHolder = value;
    }

    public static void injectFeatureFlags(RetailToMailEducateFragment target, FeatureFlags value) {
        target.appFeatureFlags = value;
    }

    public static void injectProfileRepository(RetailToMailEducateFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    public static void injectNavigator(RetailToMailEducateFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectDialogManager(RetailToMailEducateFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectPresenter(RetailToMailEducateFragment target, RetailToMailEducatePresenter value) {
        target.presenter = value;
    }
}
