/*
 * Static setters that fill the dependency fields of a TrappedUserDialogFragment, one field per
 * call, with no return value. The class is abstract and holds only static methods, so it is never
 * instantiated and keeps no state of its own. The calls do not depend on each other and may run in
 * any order. Each one overwrites its field, and a null argument is stored as given.
 */
package app.coverage;

import app.analytics.CheckoutActions;
import app.common.StateHolderList;
import app.profile2.ProfileRepository;

import account.balance.AccountBalanceViewModel;

import com.fentero.core.data.local.cache.CacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.trapped.TrappedUserDialogFragment;

public abstract class CoverageFragmentInjector {
    public static void injectTrappedPresenter(TrappedUserDialogFragment target,
                                              AccountBalanceViewModel accountRepository) {
        target.accountRepository = accountRepository;
    }

    public static void injectCacheManager(TrappedUserDialogFragment target,
                                          CacheManager cacheManager) {
        target.cacheManager = cacheManager;
    }

    public static void injectDialogManager(TrappedUserDialogFragment target,
                                           DialogManager dialogManager) {
        target.dialogManager = dialogManager;
    }

    /**
     * Stores the CheckoutActions tracker in esiAnalyticsTracker, the only field this method
     * touches.
     */
    public static void injectNavigator(TrappedUserDialogFragment target,
                                       CheckoutActions analyticsTracker) {
        target.esiAnalyticsTracker = analyticsTracker;
    }

    public static void injectAnalytics(TrappedUserDialogFragment target,
                                       ProfileRepository profileRepository) {
        target.profileRepository = profileRepository;
    }

    public static void injectViewModel(TrappedUserDialogFragment target,
                                       StateHolderList stateHolderManager) {
        target.stateHolderManager = stateHolderManager;
    }
}
