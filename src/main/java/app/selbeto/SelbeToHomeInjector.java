package app.selbeto;

import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.selbeto.SelbeToHomeFragment;
import dagger.Lazy;

/**
 * Members injector for SelbeToHomeFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class SelbeToHomeInjector {

    private SelbeToHomeInjector() {
    }

    public static void injectContext(SelbeToHomeFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(SelbeToHomeFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(SelbeToHomeFragment target, SelbeToNavigator value) {
        target.navigator = value;
    }
}
