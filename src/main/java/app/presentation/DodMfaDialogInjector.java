/*
 * Static field injectors for the multi-factor authentication dialog fragment. setSession stores a
 * Navigator2 in the navigator field, and setViewModel stores a CoverageDetailsState in the
 * presenter field.
 */
package app.presentation;

import com.fentero.patient.ui.dialog.DodMultiFactorAuthenticationUserDialogFragment;

import app.navigation4.Navigator2;

public abstract class DodMfaDialogInjector {
    public static void setSession(DodMultiFactorAuthenticationUserDialogFragment fragment, Navigator2 navigator) {
        fragment.navigator = navigator;
    }

    public static void setViewModel(DodMultiFactorAuthenticationUserDialogFragment fragment, CoverageDetailsState presenter) {

        fragment.presenter = presenter;
    }
}
