package app.pridevan.about;

import com.fentero.patient.ui.priorauthorization.about.PriorAuthorizationAboutFragment;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class PriorAuthorizationAboutFragmentInjector {

    /**
     * Writes the helper into lazyAppBarHelper, overwriting any earlier value; null is kept as given.
     */
    public static void injectSupport(PriorAuthorizationAboutFragment about, Lazy<AppBarPresenter> lazyAppBarHelper) {
        about.lazyAppBarHelper = lazyAppBarHelper;
    }

}
