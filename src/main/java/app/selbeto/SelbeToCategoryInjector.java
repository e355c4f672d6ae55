package app.selbeto;

import app.analytics.CartActions;
import app.data.selbeto.SelbeToRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.selbeto.SelbeToCategoryFragment;
import dagger.Lazy;

/**
 * Members injector for SelbeToCategoryFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class SelbeToCategoryInjector {

    private SelbeToCategoryInjector() {
    }

    public static void injectDialogManager(SelbeToCategoryFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(SelbeToCategoryFragment target, SelbeToNavigator value) {
        target.navigator = value;
    }

    public static void injectContext(SelbeToCategoryFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectRepository(SelbeToCategoryFragment target, SelbeToRepository value) {
        target.selbeToRepository = value;
    }

    public static void injectSelbeToTracking(SelbeToCategoryFragment target, CartActions value) {
        target.selbeToTracking = value;
    }
}
