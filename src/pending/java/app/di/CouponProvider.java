package app.di;

import app.analytics.CheckoutActions;
import app.feedback.FeedbackPresenter;
import app.feedback.FeedbackSubmitter;

public abstract class CouponProvider implements aq.d_2<FeedbackPresenter> {
    /**
     * feedbackSubmitter comes before checkoutActions, which matches the parameter order of
     * appComponent.feedbackPresenter.
     */
    public static FeedbackPresenter provideCoupon(AppComponent appComponent, FeedbackSubmitter feedbackSubmitter, CheckoutActions checkoutActions) {
        return (FeedbackPresenter) aq.g_2.d(appComponent.feedbackPresenter(feedbackSubmitter, checkoutActions));
    }
}
