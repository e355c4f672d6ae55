package registration;

import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.registration.RegistrationFragment;
import dagger.Lazy;

/**
 * Members injector for RegistrationFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RegistrationBaseFragment_MembersInjector {

    private RegistrationBaseFragment_MembersInjector() {
    }

    public static void injectContext(RegistrationFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(RegistrationFragment target, DialogManager value) {
        target.dialogManager = value;
    }
}
