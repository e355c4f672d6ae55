/*
 * Writes each dependency into a public field of MeldeRelDoctorSearchFragment through its own
 * static method. The fields are distinct, so call order does not matter. Values, null included,
 * are stored unchecked and replace any earlier one.
 */
package requestrx;

import app.melderel.MeldeRelDoctorSearchPresenter;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.melderel.MeldeRelDoctorSearchFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;

/**
 * Members injector for MeldeRelDoctorSearchFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MeldeRelDoctorSearchFragmentInjector {

    private MeldeRelDoctorSearchFragmentInjector() {
    }

    /**
     * Stores the Lazy AppBarPresenter in lazyAppBarHelper; Dagger builds the presenter on the
     * first get() and reuses that instance afterwards.
     */
    public static void injectViewModelFactory(MeldeRelDoctorSearchFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(MeldeRelDoctorSearchFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectPresenter(MeldeRelDoctorSearchFragment target, MeldeRelDoctorSearchPresenter value) {
        target.presenter = value;
    }

    public static void injectCacheManager(MeldeRelDoctorSearchFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectNavigator(MeldeRelDoctorSearchFragment target, Navigator2 value) {
        target.navigator = value;
    }

    /**
     * The field meldeRelRepository receives a drugsearch.DrugSearchPresenter, named here by its
     * full package.
     */
    public static void injectMeldeRelRepository(MeldeRelDoctorSearchFragment target, drugsearch.DrugSearchPresenter value) {
        target.meldeRelRepository = value;
    }
}
