/*
 * Supplies DigitalIdContactUsViewModel instances for dependency injection. The two providers are
 * stored as given. Each get() call pulls one value from each provider, casts them to
 * CheckoutActions and IdCardViewModel, and passes them to createPresenter, which builds a new view
 * model every time.
 */
package app.digitalid.contactus;

import app.analytics.CheckoutActions;
import app.idcard.IdCardViewModel;

import com.fentero.patient.ui.sybetro.contactus.DigitalIdContactUsViewModel;

public final class DigitalIdContactUsPresenterFactory implements dagger.internal.Factory
{
	public final dagger.internal.Provider first;

	public final dagger.internal.Provider second;

	public DigitalIdContactUsPresenterFactory(
			dagger.internal.Provider presenter,
			dagger.internal.Provider coordinator)
	{
		first = presenter;
		second = coordinator;
	}

	public static DigitalIdContactUsPresenterFactory create(
			dagger.internal.Provider presenter,
			dagger.internal.Provider coordinator)
	{
		return new DigitalIdContactUsPresenterFactory(presenter, coordinator);
	}

	public static DigitalIdContactUsViewModel createPresenter(CheckoutActions presenter, IdCardViewModel coordinator)
	{
		return new DigitalIdContactUsViewModel(presenter, coordinator);
	}

	@Override
	public DigitalIdContactUsViewModel get()
	{
		// The providers are raw, so a provider that yields another type fails here with
		// ClassCastException rather than when the factory is built.
		return createPresenter((CheckoutActions) first.get(), (IdCardViewModel) second.get());
	}
}
