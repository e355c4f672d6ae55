/*
 * Static provide passes a CheckoutActions to ProvidersModule.provideEditPhoneNumber and returns
 * the EditPhoneNumberBasePresenter, throwing NullPointerException instead of returning null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.communication.preferences.EditPhoneNumberBasePresenter;

public abstract class EditPhoneNumberPresenterFactory implements Factory<EditPhoneNumberBasePresenter> {
  public static EditPhoneNumberBasePresenter provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideEditPhoneNumber(tracker));
  }
}
