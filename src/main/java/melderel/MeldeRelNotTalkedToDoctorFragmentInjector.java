package melderel;

import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.melderel.MeldeRelNotTalkedToDoctorFragment;
import dagger.Lazy;
import presentation.ReminderTimeInteractor;

/**
 * Members injector for MeldeRelNotTalkedToDoctorFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MeldeRelNotTalkedToDoctorFragmentInjector {

    private MeldeRelNotTalkedToDoctorFragmentInjector() {
    }

    public static void injectAnalytics(MeldeRelNotTalkedToDoctorFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectPresenter(MeldeRelNotTalkedToDoctorFragment target, ReminderTimeInteractor value) {
        target.presenter = value;
    }
}
