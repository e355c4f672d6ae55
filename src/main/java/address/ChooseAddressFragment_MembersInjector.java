/*
 * Each static setter assigns one field of ChooseAddressFragment and returns. None checks its value
 * or depends on another, so they can run in any order, a null is stored unchanged, and a repeated
 * call overwrites the field.
 */
package address;

import app.common.PreferenceStore;
import app.navigation4.Navigator2;
import app.orders.OrderRepository;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.address.MvpPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.address.ChooseAddressFragment;
import dagger.Lazy;

/**
 * Members injector for ChooseAddressFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ChooseAddressFragment_MembersInjector {

    /**
     * Private constructor, because the class holds only static setters.
     */
    private ChooseAddressFragment_MembersInjector() {
    }

    public static void injectPresenter(ChooseAddressFragment target, MvpPresenter value) {
        target.presenter = value;
    }

    public static void injectDialogManager(ChooseAddressFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    /**
     * Fills lazyAppBarHelper with the Lazy still unresolved, so AppBarPresenter is only obtained
     * on the fragment's first get call.
     */
    public static void injectContext(ChooseAddressFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectNavigator(ChooseAddressFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectCacheManager(ChooseAddressFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectPreferenceStore(ChooseAddressFragment target, PreferenceStore value) {
        target.preferenceStore = value;
    }

    public static void injectOrderRepository(ChooseAddressFragment target, OrderRepository value) {
        target.orderRepository = value;
    }

    public static void injectProfileRepository(ChooseAddressFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }
}
