/*
 * Fills UpdateDraveRioFragment's injected fields from another package, one static method per
 * field, each a single assignment with no return value and no null check. The methods share no
 * state and need no call order, and calling one twice keeps only the later value. Each field
 * written here must be public, since the fragment sits in another package.
 */
package draverio;

import app.analytics.EsiAnalyticsTracker;
import app.navigation4.Navigator2;
import app.payment.savingscards.PaymentMethodRepository;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioFragment;
import com.squareup.moshi.Moshi;
import dagger.Lazy;

/**
 * Members injector for UpdateDraveRioFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class UpdateDraveRioInjector {

    private UpdateDraveRioInjector() {
    }

    /**
     * The Lazy itself is stored, and the AppBarPresenter behind it is built only when the fragment
     * first calls get().
     */
    public static void setLazyAppBarHelper(UpdateDraveRioFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setNavigator(UpdateDraveRioFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void setProfileRepository(UpdateDraveRioFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    /**
     * The PrescriptionManager lands in the field named prescriptionRepository.
     */
    public static void setPrescriptionManager(UpdateDraveRioFragment target, PrescriptionManager value) {
        target.prescriptionRepository = value;
    }

    public static void setPaymentMethodRepository(UpdateDraveRioFragment target, PaymentMethodRepository value) {
        target.paymentMethodRepository = value;
    }

    public static void setMoshi(UpdateDraveRioFragment target, Moshi value) {
        target.moshi = value;
    }

    public static void injectEsiAnalyticsTracker(UpdateDraveRioFragment target, EsiAnalyticsTracker value) {
        target.esiAnalyticsTracker = value;
    }
}
