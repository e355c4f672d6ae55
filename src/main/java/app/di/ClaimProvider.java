/*
 * Static-only factory that gets a FeedbackSuccessPresenter from
 * ProvidersModule.provideSurveyTrackingPresenter using CheckoutActions.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.feedback.FeedbackSuccessPresenter;

public abstract class ClaimProvider implements dagger.internal.Factory<FeedbackSuccessPresenter> {
    public static FeedbackSuccessPresenter provideClaim(ProvidersModule appComponent, CheckoutActions checkoutActions) {
        // A null module result fails the null check before the cast is reached.
        return (FeedbackSuccessPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideSurveyTrackingPresenter(checkoutActions));
    }
}
