/*
 * Static-only factory that gets an EmailPresenterBase from ProvidersModule with CheckoutActions;
 * it keeps no fields.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.registration.EmailPresenterBase;

public abstract class RefillProvider implements dagger.internal.Factory<EmailPresenterBase> {
    /**
     * Yields an EmailPresenterBase that appComponent.provideDbnPresenter builds with checkoutActions.
     */
    public static EmailPresenterBase provideRefill(ProvidersModule appComponent, CheckoutActions checkoutActions) {
        // The null check comes before the cast, so null never reaches the caller.
        return (EmailPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideDbnPresenter(checkoutActions));
    }
}
