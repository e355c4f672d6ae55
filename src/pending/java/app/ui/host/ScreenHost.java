package app.ui.host;

import ar.a_2;
import k.b_2;

/**
 * Operations a hosting screen exposes for title, navigation, overlays, loading and content state.
 * showOverlay and showAlert each take an onDismiss argument.
 */
public interface ScreenHost {
    void setTitle(CharSequence title);

    void onBackRequested();

    void onReady();

    void showSnackbar();

    b_2 getState();

    void showInfo(String title, String message);

    void showOverlay(a_2 onDismiss);

    void dismissOverlay();

    void showNavigation();

    void disableActions();

    void enableActions();

    void refreshContent();

    void scrollToTop();

    void hideKeyboard();

    void showMessage(int type, String message);

    void showRetry();

    void showEmpty();

    void clearContent();

    void finishScreen();

    void showAlert(a_2 onDismiss);

    void hideLoading();

    void showLoading();
}
