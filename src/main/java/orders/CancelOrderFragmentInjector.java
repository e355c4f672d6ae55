/*
 * Writes six dependencies straight into a CancelOrderFragment's fields, one static method per
 * field, with no checks and no required order. A null value is stored as given, and calling a
 * setter again overwrites the earlier value.
 */
package orders;

import app.orders.OrderRepository;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.orders.CancelOrderFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;
import orders.ui.CancelOrderBaseViewModel;

/**
 * Members injector for CancelOrderFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class CancelOrderFragmentInjector {

    /**
     * Private and empty, so the class has no instances and is used only through its static
     * methods.
     */
    private CancelOrderFragmentInjector() {
    }

    public static void injectPresenter(CancelOrderFragment target, CancelOrderBaseViewModel value) {
        target.presenter = value;
    }

    /**
     * Stores the Lazy wrapper in lazyAppBarHelper. The AppBarPresenter itself is not built until
     * the fragment calls get() on it.
     */
    public static void injectLogger(CancelOrderFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectNavigator(CancelOrderFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectOrderRepository(CancelOrderFragment target, OrderRepository value) {
        target.orderRepository = value;
    }

    public static void injectDialogManager(CancelOrderFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectProfileRepository(CancelOrderFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }
}
