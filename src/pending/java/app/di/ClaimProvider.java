package app.di;

import app.analytics.CheckoutActions;
import app.feedback.FeedbackSuccessPresenter;

public abstract class ClaimProvider implements aq.d_2<FeedbackSuccessPresenter> {
    /**
     * Builds the FeedbackSuccessPresenter through appComponent, with checkoutActions as the only
     * argument.
     */
    public static FeedbackSuccessPresenter provideClaim(AppComponent appComponent, CheckoutActions checkoutActions) {
        return (FeedbackSuccessPresenter) aq.g_2.d(appComponent.feedbackSuccessPresenter(checkoutActions));
    }
}
