/*
 * Registers a SelectionCallback; its onSelected receives an ApiError and its onError receives a
 * message string.
 */
package app.cart.review;

import app.core.error.ApiError;

public interface PickerCallbacks {
    void setCallback(SelectionCallback callback);

    public interface SelectionCallback {
        void onSelected(ApiError apiError);
        void onError(String message);
    }
}
