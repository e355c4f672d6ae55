/*
 * View callbacks for an options screen: navigation events, a selection event, and empty, loading
 * and message states.
 */
package app.registration;

public interface OptionsView {
    void onBack();

    void onCancel();

    void onClose();

    void onDone();

    void onNext();

    void onRefresh();

    void onRetry();

    void onSkip();

    void onSelect();

    void showEmpty();

    void hideLoading();

    void showMessage(String message);

    void showLoading();
}
