/*
 * Abstract presenter over a StateHolder with no view type, whose single action is approving.
 */
package orders.ui;

import app.core.mvp.StateHolder;

public abstract class ApprovePaymentViewModel extends StateHolder {
    public static final int BASE_FLAGS = StateHolder.SIZE_LIMIT;

    public abstract void onApproveClicked();
}
