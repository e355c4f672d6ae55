package dialogs;

import app.presentation.ActionBaseState;
import com.fentero.patient.ui.dialog.MixedCartErrorDialogFragment;

/**
 * Members injector for MixedCartErrorDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MixedCartErrorDialogFragment_MembersInjector {

    private MixedCartErrorDialogFragment_MembersInjector() {
    }

    public static void injectPresenter(MixedCartErrorDialogFragment target, ActionBaseState value) {
        target.presenter = value;
    }
}
