package dialogs;

import com.fentero.patient.ui.dialog.NetworkUnavailableDialogFragment;
import ui.dialogs.NetworkUnavailablePresenter;

/**
 * Members injector for NetworkUnavailableDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class NetworkUnavailableDialogFragment_MembersInjector {

    private NetworkUnavailableDialogFragment_MembersInjector() {
    }

    public static void injectPresenter(NetworkUnavailableDialogFragment target, NetworkUnavailablePresenter value) {
        target.presenter = value;
    }
}
