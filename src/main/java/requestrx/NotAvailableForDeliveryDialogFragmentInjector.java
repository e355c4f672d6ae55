package requestrx;

import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment;
import melderel.MeldeRelNotAvailableForDeliveryPresenter;

/**
 * Members injector for MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class NotAvailableForDeliveryDialogFragmentInjector {

    private NotAvailableForDeliveryDialogFragmentInjector() {
    }

    public static void injectPresenter(MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment target, MeldeRelNotAvailableForDeliveryPresenter value) {
        target.presenter = value;
    }
}
