/*
 * Assigns nine dependencies into fields of OrderConfirmationFragment: an account balance view
 * model, feature flags, a dialog manager, a lazy app bar presenter, a navigator, a prescription
 * manager, an interactor presenter, a profile repository and a preference store. Every method is
 * one unchecked field write, so order is free and a later call overwrites an earlier one.
 */
package app.cart.review;

import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.refill.OrderConfirmationFragment;

import app.analytics.FeatureFlags;
import app.navigation4.Navigator2;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;
import app.common.PreferenceStore;
import account.balance.AccountBalanceViewModel;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class OrderConfirmationInjector {

    /**
     * The field accountRepository receives an AccountBalanceViewModel, not a repository type.
     */
    public static void injectRepository(OrderConfirmationFragment refillAccountFragment, AccountBalanceViewModel accountBalanceViewModel) {
        refillAccountFragment.accountRepository = accountBalanceViewModel;
    }
    public static void injectConfig(OrderConfirmationFragment refillAccountFragment, FeatureFlags appFeatureFlags) {
        refillAccountFragment.appFeatureFlags = appFeatureFlags;
    }
    public static void injectDialogManager(OrderConfirmationFragment refillAccountFragment, DialogManager dialogManager) {
        refillAccountFragment.dialogManager = dialogManager;
    }
    /**
     * injectNavigator fills lazyAppBarHelper with an unresolved Lazy; the navigator field is set
     * by injectTracker below.
     */
    public static void injectNavigator(OrderConfirmationFragment refillAccountFragment, Lazy<AppBarPresenter> lazyAppBarHelper) {
        refillAccountFragment.lazyAppBarHelper = lazyAppBarHelper;
    }
    /**
     * This is the only method here that writes the fragment's navigator field.
     */
    public static void injectTracker(OrderConfirmationFragment refillAccountFragment, Navigator2 navigator) {
        refillAccountFragment.navigator = navigator;
    }
    /**
     * Writes prescriptionRepository from a PrescriptionManager; no method in this class sets a
     * cart repository field.
     */
    public static void injectCartRepository(OrderConfirmationFragment refillAccountFragment, PrescriptionManager cartRepository) {
        refillAccountFragment.prescriptionRepository = cartRepository;
    }
    public static void injectViewModel(OrderConfirmationFragment refillAccountFragment, BaseInteractorPresenter baseEconfirmInteractiveViewModel) {
        refillAccountFragment.presenter = baseEconfirmInteractiveViewModel;
    }
    public static void injectSession(OrderConfirmationFragment refillAccountFragment, ProfileRepository sessionRepository) {
        refillAccountFragment.profileRepository = sessionRepository;
    }
    public static void injectPreferences(OrderConfirmationFragment refillAccountFragment, PreferenceStore sharedPreferencesManager) {
        refillAccountFragment.sharedPreferencesManager = sharedPreferencesManager;
    }
}
