/*
 * Declares the callbacks a screen uses to drive its host: title, back handling, loading, empty,
 * retry and message states, overlays and alerts with dismiss callbacks, and enabling or disabling
 * actions. The two methods that take a Kotlin Function0<Unit> need Java callers to return
 * Unit.INSTANCE from the lambda they pass.
 */
package app.ui.host;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ScreenHost {
    void setTitle(CharSequence title);

    void onBackRequested();

    void onReady();

    void showSnackbar();

    DrawerArrowDrawable getState();

    void showInfo(String title, String message);

    void showOverlay(Function0<Unit> onDismiss);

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

    void showAlert(Function0<Unit> onDismiss);

    void hideLoading();

    void showLoading();
}
