/*
 * Static setters that write collaborators straight into fields of a MemberIdCardFragment, one
 * field per method, with no checks or ordering between them.
 */
package app.idcard2;

import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.idcard.MemberIdCardFragment;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import app.navigation4.Navigator2;

public abstract class MemberIdCardInjector {
    public static void setDialogController(MemberIdCardFragment target, DialogManager dialogController) {
        target.dialogManager = dialogController;
    }

    /**
     * Stores the Lazy wrapper itself, so the AppBarPresenter is not resolved until the fragment
     * calls get() on it.
     */
    public static void setTracker(MemberIdCardFragment target, Lazy<AppBarPresenter> tracker) {
        target.lazyAppBarHelper = tracker;
    }

    public static void setNavigator(MemberIdCardFragment target, Navigator2 navigator) {
        target.navigator = navigator;
    }

    public static void setPresenter(MemberIdCardFragment target, BasePresenter presenter) {
        target.presenter = presenter;
    }
}
