/*
 * Static field injectors for ForceUpgradeFragment. setTranslator assigns the analyticsTracker
 * field, and setViewModel assigns the lazyAppBarHelper field; neither checks its argument.
 */
package app.presentation;

import com.fentero.patient.ui.dialog.ForceUpgradeFragment;

import app.analytics.CheckoutActions;
import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class ForceUpgradeDialogInjector {
    public static void setTranslator(ForceUpgradeFragment fragment, CheckoutActions analyticsTracker) {

        fragment.analyticsTracker = analyticsTracker;
    }

    /**
     * The Lazy wrapper is stored as given, so no AppBarPresenter is created here; Dagger resolves
     * it on the first get() call.
     */
    public static void setViewModel(ForceUpgradeFragment fragment, Lazy<AppBarPresenter> viewModel) {

        fragment.lazyAppBarHelper = viewModel;
    }
}
