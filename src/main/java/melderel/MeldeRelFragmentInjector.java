/*
 * Fills seven public fields of MeldeRelFragment, each from its own static setter, with no shared
 * state and no required order. The presenter arrives as a MeldeRelMainPresenter and the field
 * meldeRelRepository receives a DrugSearchPresenter. The parameter types, not the method names,
 * show what each field holds.
 */
package melderel;

import app.melderel.MeldeRelMainPresenter;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.melderel.MeldeRelFragment;
import dagger.Lazy;
import drugsearch.DrugSearchPresenter;
import app.navigation4.Navigator2;

/**
 * Members injector for MeldeRelFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MeldeRelFragmentInjector {

    private MeldeRelFragmentInjector() {
    }

    /**
     * Stores the Lazy unresolved in lazyAppBarHelper, so the AppBarPresenter is created on the
     * fragment's first get().
     */
    public static void injectAnalytics(MeldeRelFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(MeldeRelFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectProfileRepository(MeldeRelFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    public static void injectCacheManager(MeldeRelFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectPresenter(MeldeRelFragment target, MeldeRelMainPresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(MeldeRelFragment target, Navigator2 value) {
        target.navigator = value;
    }

    /**
     * Assigns the DrugSearchPresenter instance to meldeRelRepository, so the fragment must declare
     * that field with a type a DrugSearchPresenter can be assigned to.
     */
    public static void injectMeldeRelRepository(MeldeRelFragment target, DrugSearchPresenter value) {
        target.meldeRelRepository = value;
    }
}
