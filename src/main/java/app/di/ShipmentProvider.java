/*
 * Static-only factory that gets a FeedbackDialogPresenter from
 * ProvidersModule.provideRatingPresenter using a RatingPromptInteractor and CheckoutActions.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.feedback.FeedbackDialogPresenter;
import app.feedback.RatingPromptInteractor;

public abstract class ShipmentProvider implements dagger.internal.Factory<FeedbackDialogPresenter> {
    public static FeedbackDialogPresenter provideShipment(ProvidersModule appComponent, RatingPromptInteractor promptInteractor, CheckoutActions checkoutActions) {
        // The arguments keep the module's order, and a null result throws before the cast.
        return (FeedbackDialogPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideRatingPresenter(promptInteractor, checkoutActions));
    }
}
