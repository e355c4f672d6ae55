package dialogs;

import app.presentation.OverdueBalancePresenter;
import com.fentero.patient.ui.dialog.OptionalOverdueBalanceDialogFragment;
import app.navigation4.Navigator2;

/**
 * Members injector for OptionalOverdueBalanceDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class OptionalOverdueBalanceDialogFragmentInjector {

    private OptionalOverdueBalanceDialogFragmentInjector() {
    }

    public static void injectPresenter(OptionalOverdueBalanceDialogFragment target, OverdueBalancePresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(OptionalOverdueBalanceDialogFragment target, Navigator2 value) {
        target.navigator = value;
    }
}
