/*
 * Fills an OpportunitiesListFragment's injected fields by plain assignment, one static method per
 * field. Method names do not match their fields: setResourceProvider fills lazyAppBarHelper and
 * setCheckoutActions fills featureFlagsHolder. Nulls are stored as given and repeated calls
 * overwrite.
 */
package prescription.refill;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.retailtomail.OpportunitiesListFragment;
import dagger.Lazy;

/**
 * Members injector for OpportunitiesListFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class OpportunitiesListFragmentInjector {

    private OpportunitiesListFragmentInjector() {
    }

    /**
     * The Lazy wrapper is stored as is, so the AppBarPresenter is resolved only on the fragment's
     * first get().
     */
    public static void setResourceProvider(OpportunitiesListFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setNavigator(OpportunitiesListFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void setCheckoutActions(OpportunitiesListFragment target, CheckoutActions value) {
        target.featureFlagsHolder = value;
    }

    public static void setFeatureFlags(OpportunitiesListFragment target, FeatureFlags value) {
        target.appFeatureFlags = value;
    }

    public static void injectPresenter(OpportunitiesListFragment target, OpportunitiesListPresenter value) {
        target.presenter = value;
    }
}
