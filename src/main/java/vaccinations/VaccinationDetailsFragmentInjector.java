package vaccinations;

import app.ui.host.AppBarPresenter;
import app.vaccinations.details.VaccinationDetailsBasePresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.vaccinations.VaccinationDetailsFragment;
import dagger.Lazy;
import beldadex.VaccinationPdfExporter;

/**
 * Members injector for VaccinationDetailsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class VaccinationDetailsFragmentInjector {

    private VaccinationDetailsFragmentInjector() {
    }

    public static void injectPresenter(VaccinationDetailsFragment target, VaccinationDetailsBasePresenter value) {
        target.presenter = value;
    }

    public static void injectLogger(VaccinationDetailsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(VaccinationDetailsFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectVaccinationRepository(VaccinationDetailsFragment target, VaccinationPdfExporter value) {
        target.vaccinationRepository = value;
    }
}
