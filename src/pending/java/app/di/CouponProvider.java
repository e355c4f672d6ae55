package app.di;

import app.analytics.CheckoutActions;
import app.feedback.FeedbackPresenter;
import app.feedback.FeedbackSubmitter;

public abstract class CouponProvider implements dagger.internal.Factory<FeedbackPresenter> {
    /**
     * feedbackSubmitter comes before checkoutActions, which matches the parameter order of
     * appComponent.feedbackPresenter.
     */
    public static FeedbackPresenter provideCoupon(AppComponent appComponent, FeedbackSubmitter feedbackSubmitter, CheckoutActions checkoutActions) {
        return (FeedbackPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.feedbackPresenter(feedbackSubmitter, checkoutActions));
    }
}
