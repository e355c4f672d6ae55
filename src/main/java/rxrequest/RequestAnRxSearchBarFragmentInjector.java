/*
 * Assigns the dependencies of MeldeRelSearchBarFragment to its public fields, one static method
 * per field. The six fields differ, so the methods can be called in any order. Each stores its
 * argument unchecked, null included.
 */
package rxrequest;

import app.melderel.MeldeRelDrugBasePresenter;
import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.melderel.MeldeRelSearchBarFragment;
import dagger.Lazy;
import drugsearch.DrugSearchPresenter;

/**
 * Members injector for MeldeRelSearchBarFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class RequestAnRxSearchBarFragmentInjector {

    /**
     * Private constructor keeps the class from being instantiated.
     */
    private RequestAnRxSearchBarFragmentInjector() {
    }

    /**
     * injectContext hands over a Lazy, so the AppBarPresenter is not built until the fragment
     * first calls get().
     */
    public static void injectContext(MeldeRelSearchBarFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(MeldeRelSearchBarFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(MeldeRelSearchBarFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectPresenter(MeldeRelSearchBarFragment target, MeldeRelDrugBasePresenter value) {
        target.presenter = value;
    }

    public static void injectCacheManager(MeldeRelSearchBarFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    /**
     * A DrugSearchPresenter is what ends up in meldeRelRepository.
     */
    public static void injectMeldeRelRepository(MeldeRelSearchBarFragment target, DrugSearchPresenter value) {
        target.meldeRelRepository = value;
    }
}
