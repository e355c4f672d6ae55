package app.di;

import app.analytics.CheckoutActions;
import app.feedback.FeedbackDialogPresenter;
import app.feedback.RatingPromptInteractor;

public abstract class ShipmentProvider implements aq.d_2<FeedbackDialogPresenter> {
    /**
     * Builds the FeedbackDialogPresenter, passing promptInteractor and then checkoutActions to
     * appComponent in that order.
     */
    public static FeedbackDialogPresenter provideShipment(AppComponent appComponent, RatingPromptInteractor promptInteractor, CheckoutActions checkoutActions) {
        return (FeedbackDialogPresenter) aq.g_2.d(appComponent.feedbackDialogPresenter(promptInteractor, checkoutActions));
    }
}
