package presentation;

import app.presentation.ConsentFlowPresenterBase;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.DodConsentBottomSheet;
import app.navigation4.Navigator2;

/**
 * Members injector for DodConsentBottomSheet, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class DodConsentBottomSheetInjector {

    private DodConsentBottomSheetInjector() {
    }

    public static void injectNavigator(DodConsentBottomSheet target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectDialogManager(DodConsentBottomSheet target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectPresenter(DodConsentBottomSheet target, ConsentFlowPresenterBase value) {
        target.presenter = value;
    }
}
