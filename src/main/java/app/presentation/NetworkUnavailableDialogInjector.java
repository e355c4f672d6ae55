/*
 * Static injector whose setSession stores a NetworkUnavailablePresenter in the network-unavailable
 * dialog fragment's presenter field.
 */
package app.presentation;

import com.fentero.patient.ui.dialog.NetworkUnavailableDialogFragment;

import ui.dialogs.NetworkUnavailablePresenter;

public abstract class NetworkUnavailableDialogInjector {
    public static void setSession(NetworkUnavailableDialogFragment fragment, NetworkUnavailablePresenter presenter) {

        fragment.presenter = presenter;
    }
}
