package vaccinations;

import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.vaccinations.VaccinationListFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;
import app.vaccinations.details.VaccinationListPresenter;

/**
 * Members injector for VaccinationListFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class VaccinationListFragmentInjector {

    private VaccinationListFragmentInjector() {
    }

    public static void injectPresenter(VaccinationListFragment target, VaccinationListPresenter value) {
        target.presenter = value;
    }

    public static void injectLogger(VaccinationListFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectNavigator(VaccinationListFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectDialogManager(VaccinationListFragment target, DialogManager value) {
        target.dialog = value;
    }
}
