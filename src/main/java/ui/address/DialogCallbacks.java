package ui.address;

public interface DialogCallbacks {

    void onError();
    void onCancel();
    /**
     * Four outcomes, each a separate no-argument method that carries no data.
     */
    void onBack();
    void onSuccess();
}
