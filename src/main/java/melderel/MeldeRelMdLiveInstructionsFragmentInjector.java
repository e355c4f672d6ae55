/*
 * Assigns four dependencies of MeldeRelMdLiveInstructionsFragment straight into its public fields:
 * the cache manager, an MdLiveInstructionsPresenter, the dialog manager and a lazy app bar helper.
 * It sets no navigator and no profile repository.
 */
package melderel;

import app.melderel.MdLiveInstructionsPresenter;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.melderel.MeldeRelMdLiveInstructionsFragment;
import dagger.Lazy;

/**
 * Members injector for MeldeRelMdLiveInstructionsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MeldeRelMdLiveInstructionsFragmentInjector {

    private MeldeRelMdLiveInstructionsFragmentInjector() {
    }

    public static void injectCacheManager(MeldeRelMdLiveInstructionsFragment target, FragmentScopedCacheManager value) {
        target.cacheManager = value;
    }

    public static void injectPresenter(MeldeRelMdLiveInstructionsFragment target, MdLiveInstructionsPresenter value) {
        target.presenter = value;
    }

    public static void injectDialogManager(MeldeRelMdLiveInstructionsFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    /**
     * The Lazy is kept unresolved, so the AppBarPresenter is built on the fragment's first get().
     */
    public static void injectLazyAppBarHelper(MeldeRelMdLiveInstructionsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }
}
