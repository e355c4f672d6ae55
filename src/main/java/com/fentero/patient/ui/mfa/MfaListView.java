package com.fentero.patient.ui.mfa;

public interface MfaListView {
    void onPause2();

    /**
     * This name is distinct from onDestroyView, so it is not called in its place.
     */
    void onDestroyView2();

    void onRetry();

    void onCancel();

    void onLaterClicked();

    void showHelp();

    void onNext();

    void onBack();

    void onCreateView2();

    void onCreate();

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void showLoadingIndicator();

    void hideProgress();

    void showError(String message);

    void showNoMethods();

    void showEmpty();

    /**
     * Takes email and SMS methods together with a subtitle.
     */
    void showMethodsList(Authenticator.Email emailMethod, Authenticator.Sms smsMethod, String subtitle);

    /**
     * Same three arguments as showMethodsList.
     */
    void showMethodDetails(Authenticator.Email emailMethod, Authenticator.Sms smsMethod, String subtitle);
}
