package app.pridevan.about;

import com.fentero.patient.ui.priorauthorization.about.PriorAuthorizationAboutFragment;

import appbar.LazyAppBarHelper;

public abstract class PriorAuthorizationAboutFragmentInjector {

    /**
     * Writes the helper into appBarHelper, overwriting any earlier value; null is kept as given.
     */
    public static void injectSupport(PriorAuthorizationAboutFragment about, LazyAppBarHelper lazyAppBarHelper) {
        about.appBarHelper = lazyAppBarHelper;
    }

}
