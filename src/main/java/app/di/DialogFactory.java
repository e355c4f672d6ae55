/*
 * Abstract factory whose static provide hands checkout actions and a DialogManager to
 * ProvidersModule.provideCartReviewPresenter and returns the resulting CartReviewPresenterBase,
 * throwing NullPointerException if it is null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.cart.review.CartReviewPresenterBase;
import com.fentero.patient.ui.dialog.DialogManager;

public abstract class DialogFactory implements Factory<CartReviewPresenterBase> {
  public static CartReviewPresenterBase provide(ProvidersModule providersModule,
      CheckoutActions analytics, DialogManager dialogManager) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideCartReviewPresenter(analytics, dialogManager));
  }
}
