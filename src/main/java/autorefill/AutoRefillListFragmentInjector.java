/*
 * Writes each injected dependency of AutoRefillListFragment directly into its field, one static
 * method per field, and keeps no state. The calls are independent, so any order works; a repeated
 * call overwrites the field, and null is stored without a check.
 */
package autorefill;

import app.bottomsheet.AutoRefillViewModel;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.autorefill.AutoRefillListFragment;
import com.fentero.patient.ui.dialog.DialogManager;
import dagger.Lazy;

/**
 * Members injector for AutoRefillListFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class AutoRefillListFragmentInjector {

    private AutoRefillListFragmentInjector() {
    }

    /**
     * The AutoRefillViewModel is assigned to the presenter field.
     */
    public static void injectPresenter(AutoRefillListFragment target, AutoRefillViewModel value) {
        target.presenter = value;
    }

    /**
     * Lazy keeps the AppBarPresenter unbuilt until the fragment first calls get(); injectLogger
     * stores it in lazyAppBarHelper.
     */
    public static void injectLogger(AutoRefillListFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(AutoRefillListFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(AutoRefillListFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectProfileRepository(AutoRefillListFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }
}
