package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.cart.review.CartReviewPresenterBase;
import com.fentero.patient.ui.dialog.DialogManager;

/**
 * Abstract, no get(); provide forwards analytics, then the dialog manager, to the module.
 */
public abstract class DialogFactory implements d_2<CartReviewPresenterBase> {
  public static CartReviewPresenterBase provide(ProvidersModule providersModule,
      CheckoutActions analytics, DialogManager dialogManager) {

    return g_2.d(
        providersModule.provideCartReviewPresenter(analytics, dialogManager));
  }
}
