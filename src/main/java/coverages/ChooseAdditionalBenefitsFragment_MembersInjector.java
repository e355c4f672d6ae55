/*
 * Sets nine fields of a ChooseAdditionalBenefitsFragment, one static method per field. Each method
 * only assigns its value, so they can be called in any order and calling one again replaces the
 * earlier value. The fragment is in another package and these methods write its fields directly,
 * so each of those fields must be public.
 */
package coverages;

import account.balance.AccountBalanceViewModel;
import app.coverage.CoverageBasePresenter;
import app.analytics.EsiAnalyticsTracker;
import app.common.StateHolderList;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.CacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.coverages.ChooseAdditionalBenefitsFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;

/**
 * Members injector for ChooseAdditionalBenefitsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ChooseAdditionalBenefitsFragment_MembersInjector {

    /**
     * The private constructor means no instance can be made outside the class; only the static
     * setters are used.
     */
    private ChooseAdditionalBenefitsFragment_MembersInjector() {
    }

    /**
     * Stores the Lazy<AppBarPresenter> in lazyAppBarHelper, not a context; the presenter itself is
     * only obtained when the fragment calls get() on the Lazy.
     */
    public static void injectContext(ChooseAdditionalBenefitsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectNavigator(ChooseAdditionalBenefitsFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectDialogManager(ChooseAdditionalBenefitsFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectCacheManager(ChooseAdditionalBenefitsFragment target, CacheManager value) {
        target.cacheManager = value;
    }

    public static void injectPresenter(ChooseAdditionalBenefitsFragment target, CoverageBasePresenter value) {
        target.presenter = value;
    }

    public static void injectEsiAnalyticsTracker(ChooseAdditionalBenefitsFragment target, EsiAnalyticsTracker value) {
        target.esiAnalyticsTracker = value;
    }

    public static void injectStateHolderManager(ChooseAdditionalBenefitsFragment target, StateHolderList value) {
        target.stateHolderManager = value;
    }

    /**
     * No setter here checks for null: a null is stored as is and fails only when the fragment
     * later uses accountRepository, which holds an AccountBalanceViewModel.
     */
    public static void injectAccountRepository(ChooseAdditionalBenefitsFragment target, AccountBalanceViewModel value) {
        target.accountRepository = value;
    }

    public static void injectProfileRepository(ChooseAdditionalBenefitsFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }
}
