/*
 * Static field injectors for MultipleCoverageDialogFragment, one setter per field. The setters do
 * not depend on each other, so they can run in any order, and calling one twice simply overwrites
 * the earlier value. None of them checks its argument for null.
 */
package app.presentation;

import com.fentero.core.data.local.cache.CacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.MultipleCoverageDialogFragment;

import account.balance.AccountBalanceViewModel;

import app.analytics.CheckoutActions;
import app.common.StateHolderList;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;

public abstract class MultipleCoverageDialogInjector {
    /**
     * Stores the AccountBalanceViewModel in accountRepository, not in a navigator field.
     */
    public static void setNavigator(MultipleCoverageDialogFragment fragment, AccountBalanceViewModel navigator) {

        fragment.accountRepository = navigator;
    }

    public static void setCacheManager(MultipleCoverageDialogFragment fragment, CacheManager cacheManager) {

        fragment.cacheManager = cacheManager;
    }

    public static void setListener(MultipleCoverageDialogFragment fragment, DialogManager listener) {

        fragment.dialogManager = listener;
    }

    /**
     * The argument ends up in esiAnalyticsTracker.
     */
    public static void setTranslator(MultipleCoverageDialogFragment fragment, CheckoutActions translator) {

        fragment.esiAnalyticsTracker = translator;
    }

    /**
     * The Navigator2 lands in the navigator field.
     */
    public static void setSession(MultipleCoverageDialogFragment fragment, Navigator2 session) {

        fragment.navigator = session;
    }

    /**
     * The ProfileRepository goes into profileRepository.
     */
    public static void setResources(MultipleCoverageDialogFragment fragment, ProfileRepository resources) {

        fragment.profileRepository = resources;
    }

    /**
     * Assigns the StateHolderList to stateHolderManager.
     */
    public static void setFormatter(MultipleCoverageDialogFragment fragment, StateHolderList formatter) {

        fragment.stateHolderManager = formatter;
    }
}
