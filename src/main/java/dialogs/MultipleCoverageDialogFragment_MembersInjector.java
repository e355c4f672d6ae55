/*
 * Sets seven fields of a MultipleCoverageDialogFragment, one static method per field. Each method
 * only assigns, so the order of calls is free and a repeated call replaces the value. These
 * methods write the fields from another package, so each of those fields must be public.
 */
package dialogs;

import account.balance.AccountBalanceViewModel;
import app.analytics.EsiAnalyticsTracker;
import app.common.StateHolderList;
import app.profile2.ProfileRepository;
import com.fentero.core.data.local.cache.CacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.MultipleCoverageDialogFragment;
import app.navigation4.Navigator2;

/**
 * Members injector for MultipleCoverageDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MultipleCoverageDialogFragment_MembersInjector {

    /**
     * Private, so no instance can be made outside the class; only the static setters are used.
     */
    private MultipleCoverageDialogFragment_MembersInjector() {
    }

    public static void injectNavigator(MultipleCoverageDialogFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectDialogManager(MultipleCoverageDialogFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectCacheManager(MultipleCoverageDialogFragment target, CacheManager value) {
        target.cacheManager = value;
    }

    public static void injectStateHolderManager(MultipleCoverageDialogFragment target, StateHolderList value) {
        target.stateHolderManager = value;
    }

    public static void injectEsiAnalyticsTracker(MultipleCoverageDialogFragment target, EsiAnalyticsTracker value) {
        target.esiAnalyticsTracker = value;
    }

    /**
     * Stores an AccountBalanceViewModel in accountRepository. Like every setter here it does no
     * null check, so a null is kept and fails only when the fragment uses it.
     */
    public static void injectAccountRepository(MultipleCoverageDialogFragment target, AccountBalanceViewModel value) {
        target.accountRepository = value;
    }

    public static void injectProfileRepository(MultipleCoverageDialogFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }
}
