package legal;

import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.legal.LegalNoticesDialogFragment;

/**
 * Members injector for LegalNoticesDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class LegalNoticesDialogFragmentInjector {

    private LegalNoticesDialogFragmentInjector() {
    }

    public static void injectDialogManager(LegalNoticesDialogFragment target, DialogManager value) {
        target.dialogManager = value;
    }
}
