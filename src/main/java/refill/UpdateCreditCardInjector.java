/*
 * Fills the seven injectable fields of an UpdateCreditCardFragment, one static method per field.
 * Each method writes its argument into a distinct field with no null check and no return value, so
 * the calls can run in any order and a repeat overwrites. Because the fragment is in another
 * package, each of these fields must be public.
 */
package refill;

import app.prescriptions.AuthorizationLimitRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.refill.UpdateCreditCardFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;
import app.payment.savingscards.PaymentMethodRepository;
import app.cart.review.RefillPaymentPresenter;

/**
 * Members injector for UpdateCreditCardFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class UpdateCreditCardInjector {

    /**
     * The constructor is private and empty, so the class is only a holder for the static setters.
     */
    private UpdateCreditCardInjector() {
    }

    public static void injectPresenter(UpdateCreditCardFragment target, RefillPaymentPresenter value) {
        target.presenter = value;
    }

    public static void injectContext(UpdateCreditCardFragment target, Lazy<AppBarPresenter> value) {
        // injectContext puts the Lazy wrapper into lazyAppBarHelper, so the AppBarPresenter is
        // built only when the fragment first calls get() on it.
        target.lazyAppBarHelper = value;
    }

    public static void injectNavigator(UpdateCreditCardFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectDialogManager(UpdateCreditCardFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectPaymentMethodRepository(UpdateCreditCardFragment target, PaymentMethodRepository value) {
        target.paymentMethodRepository = value;
    }

    public static void injectCacheManager(UpdateCreditCardFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectAuthorizationLimitRepository(UpdateCreditCardFragment target, AuthorizationLimitRepository value) {
        // The AuthorizationLimitRepository comes from app.prescriptions and is stored unchanged in
        // authorizationLimitRepository.
        target.authorizationLimitRepository = value;
    }
}
