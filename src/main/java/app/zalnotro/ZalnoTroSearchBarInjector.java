/*
 * Static setters that write dependencies into public fields of the search bar fragment, one field
 * per method. They only assign, so the calls can come in any order, and a null argument is stored
 * unchanged.
 */
package app.zalnotro;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.zalnotro.ZalnoTroSearchBarFragment;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import app.lansatra.ZalnoTroRepository;

public abstract class ZalnoTroSearchBarInjector {

    public static void injectDialogListener(ZalnoTroSearchBarFragment instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectCacheManager(ZalnoTroSearchBarFragment instance, FragmentScopedCacheManager cacheManager) {
        instance.fragmentScopedCacheManager = cacheManager;
    }

    /**
     * Keeps the Lazy wrapper; the AppBarPresenter is created only when the fragment first calls
     * get.
     */
    public static void injectTracker(ZalnoTroSearchBarFragment instance, Lazy<AppBarPresenter> appTracker) {
        instance.lazyAppBarHelper = appTracker;
    }

    /**
     * The coordinator here is a ZalnoTroNavigator, unlike the Navigator2 taken by the edit
     * prescription fragment.
     */
    public static void injectCoordinator(ZalnoTroSearchBarFragment instance, ZalnoTroNavigator coordinator) {
        instance.navigator = coordinator;
    }

    public static void injectPresenter(ZalnoTroSearchBarFragment instance, ZalnoTroSearchBarPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The repository is named eventBus here but is stored in zalnoTroRepository.
     */
    public static void injectEventBus(ZalnoTroSearchBarFragment instance, ZalnoTroRepository eventBus) {
        instance.zalnoTroRepository = eventBus;
    }
}
