package dialog;

import app.presentation.ConfirmationPresenterBase;
import com.fentero.patient.ui.dialog.MandatoryOverdueBalanceDialogFragment;

/**
 * Members injector for MandatoryOverdueBalanceDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MandatoryOverdueBalanceDialogFragmentInjector {

    private MandatoryOverdueBalanceDialogFragmentInjector() {
    }

    public static void injectPresenter(MandatoryOverdueBalanceDialogFragment target, ConfirmationPresenterBase value) {
        target.presenter = value;
    }
}
