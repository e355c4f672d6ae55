/*
 * Fills each injected member of CovidTestKitsFragment by writing straight to its field, with no
 * null check. The private constructor leaves only the static setters. A setter's name does not
 * always match the field it writes: setFeatureFlags fills repositoryHelper and setCheckoutActions
 * fills analyticsHelper, so trace a dependency by the assignment, not by the name.
 */
package app.covidtest;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import cart2.CartRepository;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsFragment;
import com.fentero.patient.ui.dialog.DialogManager;
import dagger.Lazy;

/**
 * Members injector for CovidTestKitsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class CovidTestKitsFragmentInjector {

    private CovidTestKitsFragmentInjector() {
    }

    public static void setDialogHelper(CovidTestKitsFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    /**
     * Stores the dagger Lazy itself, so the AppBarPresenter is obtained only when the fragment
     * first calls get() on it.
     */
    public static void setResourceProvider(CovidTestKitsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setFeatureFlags(CovidTestKitsFragment target, FeatureFlags value) {
        target.repositoryHelper = value;
    }

    public static void setCheckoutActions(CovidTestKitsFragment target, CheckoutActions value) {
        target.analyticsHelper = value;
    }

    public static void setNavigator(CovidTestKitsFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void setProfileRepository(CovidTestKitsFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    public static void setCartRepository(CovidTestKitsFragment target, CartRepository value) {
        target.cartRepository = value;
    }

    public static void injectPresenter(CovidTestKitsFragment target, CovidTestKitBasePresenter value) {
        target.presenter = value;
    }
}
