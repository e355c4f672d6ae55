package dialogs;

import app.navigation4.Navigator2;
import app.presentation.ActionBaseState;
import cart2.CartRepository;
import com.fentero.patient.ui.dialog.ActionDialogFragment;
import com.fentero.patient.ui.dialog.DialogManager;

/**
 * Members injector for ActionDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ActionDialogFragmentInjector {

    private ActionDialogFragmentInjector() {
    }

    public static void injectDialogManager(ActionDialogFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectSession(ActionDialogFragment target, Navigator2 value) {
        target.session = value;
    }

    public static void injectCartRepository(ActionDialogFragment target, CartRepository value) {
        target.cartRepository = value;
    }

    public static void injectPresenter(ActionDialogFragment target, ActionBaseState value) {
        target.presenter = value;
    }
}
