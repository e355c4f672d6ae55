/*
 * Assigns seven dependencies into fields of UpdateCheckingAccountFragment: an authorization limit
 * repository, a dialog manager, a fragment scoped cache manager, a lazy app bar presenter, a
 * navigator, a payment method repository and a payment interactor presenter. Each method writes
 * one field without checks, so call order is free and a repeated call replaces the earlier value.
 */
package app.cart.review;

import app.navigation4.Navigator2;
import app.prescriptions.AuthorizationLimitRepository;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.refill.UpdateCheckingAccountFragment;

import app.payment.savingscards.PaymentMethodRepository;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class UpdateCheckingAccountInjector {

    public static void injectRepository(UpdateCheckingAccountFragment cartReviewFragment, AuthorizationLimitRepository repository) {
        cartReviewFragment.authorizationLimitRepository = repository;
    }
    public static void injectDialogManager(UpdateCheckingAccountFragment cartReviewFragment, DialogManager dialogManager) {
        cartReviewFragment.dialogManager = dialogManager;
    }
    public static void injectCacheManager(UpdateCheckingAccountFragment cartReviewFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        cartReviewFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }
    /**
     * The Lazy is stored unresolved in appBarHelper, so the presenter is created only on the first
     * get().
     */
    public static void injectNavigator(UpdateCheckingAccountFragment cartReviewFragment, Lazy<AppBarPresenter> lazyAppBarHelper) {
        cartReviewFragment.appBarHelper = lazyAppBarHelper;
    }
    /**
     * This method, not injectNavigator, fills the navigator field.
     */
    public static void injectTracker(UpdateCheckingAccountFragment cartReviewFragment, Navigator2 navigator) {
        cartReviewFragment.navigator = navigator;
    }
    /**
     * Sets paymentMethodRepository; no validator field is written here.
     */
    public static void injectValidator(UpdateCheckingAccountFragment cartReviewFragment, PaymentMethodRepository repository) {
        cartReviewFragment.paymentMethodRepository = repository;
    }
    public static void injectViewModel(UpdateCheckingAccountFragment cartReviewFragment, PaymentInteractorPresenter presenter) {
        cartReviewFragment.presenter = presenter;
    }
}
