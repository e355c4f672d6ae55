/*
 * Fills the injected fields of ZalnoTroPharmacyPricingDetailsFragment by direct assignment, one
 * static method each, and keeps no state of its own. The calls may come in any order, a repeated
 * call replaces the field, and null is stored without a check. The fields are written from this
 * package, so they must be public on the fragment.
 */
package app.zalnotro;

import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.zalnotro.ZalnoTroPharmacyPricingDetailsFragment;
import dagger.Lazy;

/**
 * Members injector for ZalnoTroPharmacyPricingDetailsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ZalnoTroPharmacyPricingInjector {

    private ZalnoTroPharmacyPricingInjector() {
    }

    /**
     * Held behind Lazy, the AppBarPresenter is built only when the fragment first calls get().
     */
    public static void injectTracker(ZalnoTroPharmacyPricingDetailsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectPresenter(ZalnoTroPharmacyPricingDetailsFragment target, AlternativeMedsPresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(ZalnoTroPharmacyPricingDetailsFragment target, ZalnoTroNavigator value) {
        target.navigator = value;
    }

    public static void injectDialogManager(ZalnoTroPharmacyPricingDetailsFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectCacheManager(ZalnoTroPharmacyPricingDetailsFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    /**
     * ProfileRepository is passed in directly, so it is already built at injection time.
     */
    public static void injectProfileRepository(ZalnoTroPharmacyPricingDetailsFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }
}
