/*
 * Declares the calls a login screen receives, plus a nested listener told when sign-in succeeds.
 */
package com.fentero.patient.ui.login;

public interface LoginView {

    void navigateToHome();

    void showError();

    interface LoginViewListener {
        void onSignInSuccess();
    }
}
