package retailtomail;

import com.fentero.patient.ui.retailtomail.RetailToMailEducateDialogFragment;
import prescription.refill.RetailToMailEducateDialogPresenter;

/**
 * Members injector for RetailToMailEducateDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RetailToMailEducateDialogFragmentInjector {

    private RetailToMailEducateDialogFragmentInjector() {
    }

    public static void injectPresenter(RetailToMailEducateDialogFragment target, RetailToMailEducateDialogPresenter value) {
        target.presenter = value;
    }
}
