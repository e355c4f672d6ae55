/*
 * Sets each injected dependency of TrappedUserDialogFragment by direct field assignment, one
 * static method per field. Each value is stored as passed, with no check, so a null is stored too.
 * The class keeps no state.
 */
package trapped;

import account.balance.AccountBalanceViewModel;
import app.analytics.EsiAnalyticsTracker;
import app.common.StateHolderList;
import app.profile2.ProfileRepository;
import com.fentero.core.data.local.cache.CacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.trapped.TrappedUserDialogFragment;

/**
 * Members injector for TrappedUserDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class TrappedUserDialogInjector {

    /**
     * Private, so no instance is ever made; only the static methods are used.
     */
    private TrappedUserDialogInjector() {
    }

    public static void injectDialogManager(TrappedUserDialogFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectProfileRepository(TrappedUserDialogFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    public static void injectCacheManager(TrappedUserDialogFragment target, CacheManager value) {
        target.cacheManager = value;
    }

    public static void injectStateHolderList(TrappedUserDialogFragment target, StateHolderList value) {
        // The StateHolderList goes into the fragment's stateHolderManager field.
        target.stateHolderManager = value;
    }

    public static void injectEsiAnalyticsTracker(TrappedUserDialogFragment target, EsiAnalyticsTracker value) {
        target.esiAnalyticsTracker = value;
    }

    public static void injectAccountRepository(TrappedUserDialogFragment target, AccountBalanceViewModel value) {
        // The value is an AccountBalanceViewModel, stored in the fragment's accountRepository
        // field.
        target.accountRepository = value;
    }
}
