package presentation;

import app.presentation.ConsentFlowPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.DodConsentDialog;
import app.navigation4.Navigator2;

/**
 * Members injector for DodConsentDialog, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class DodConsentDialogInjector {

    private DodConsentDialogInjector() {
    }

    public static void injectDialogManager(DodConsentDialog target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(DodConsentDialog target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectPresenter(DodConsentDialog target, ConsentFlowPresenter value) {
        target.presenter = value;
    }
}
