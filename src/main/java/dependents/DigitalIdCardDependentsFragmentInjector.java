package dependents;

import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.sybetro.dependents.SybeTroDependentsFragment;
import dagger.Lazy;

/**
 * Members injector for SybeTroDependentsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class DigitalIdCardDependentsFragmentInjector {

    private DigitalIdCardDependentsFragmentInjector() {
    }

    public static void injectLazyAppBarHelper(SybeTroDependentsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }
}
