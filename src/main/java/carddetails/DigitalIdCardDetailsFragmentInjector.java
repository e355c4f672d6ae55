package carddetails;

import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.sybetro.details.SybeTroDetailsFragment;
import dagger.Lazy;

/**
 * Members injector for SybeTroDetailsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class DigitalIdCardDetailsFragmentInjector {

    private DigitalIdCardDetailsFragmentInjector() {
    }

    public static void injectLazyAppBarHelper(SybeTroDetailsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }
}
