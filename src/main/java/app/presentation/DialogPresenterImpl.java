/*
 * Final presenter whose onSet pushes the interactor's evoucher message to the MessageView obtained
 * from enableEditing.
 */
package app.presentation;

public final class DialogPresenterImpl extends EvoucherPresenterBase {

    @Override
    public void hideKeyboard() {
    }

    @Override
    public void onSet() {

        MessageView messageView = (MessageView) this.enableEditing();

        // If enableEditing returns null, the update is skipped and getInteractor is never called.
        if (messageView != null) {

            messageView.showMessage(this.getInteractor().getEvoucherMessage());
        }
    }
}
