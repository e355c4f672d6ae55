package orders;

import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.orders2.NewOrdersListFragment;
import dagger.Lazy;

/**
 * Members injector for NewOrdersListFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class NewOrdersListFragmentInjector {

    private NewOrdersListFragmentInjector() {
    }

    public static void setResourceProvider(NewOrdersListFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setDialogHelper(NewOrdersListFragment target, DialogManager value) {
        target.dialogs = value;
    }

    public static void setNavigator(NewOrdersListFragment target, Navigator2 value) {
        target.navigator = value;
    }
}
