/*
 * Static-only factory that yields a FeedbackPresenter, which ProvidersModule builds from a
 * FeedbackSubmitter and CheckoutActions.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.feedback.FeedbackPresenter;
import app.feedback.FeedbackSubmitter;

public abstract class CouponProvider implements dagger.internal.Factory<FeedbackPresenter> {
    /**
     * feedbackSubmitter comes before checkoutActions, which matches the parameter order of
     * appComponent.provideFeedbackPresenterImpl.
     */
    public static FeedbackPresenter provideCoupon(ProvidersModule appComponent, FeedbackSubmitter feedbackSubmitter, CheckoutActions checkoutActions) {
        // The module result is null-checked first, so a null causes an exception rather than a
        // null FeedbackPresenter reaching the caller.
        return (FeedbackPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideFeedbackPresenterImpl(feedbackSubmitter, checkoutActions));
    }
}
