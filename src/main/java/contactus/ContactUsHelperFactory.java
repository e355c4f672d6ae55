/*
 * Dagger factory that builds a ContactUsViewModel from two providers: get() asks each provider for
 * a value on every call and passes both to newInstance, which constructs a new view model each
 * time and can also be called directly with ready objects.
 */
package contactus;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.analytics.CheckoutActions;

import com.fentero.patient.ui.contactus.ContactUsViewModel;

import app.profile2.ProfileRepository;

public final class ContactUsHelperFactory implements Factory {
    public final Provider contextProvider;
    public final Provider presenterProvider;

    public ContactUsHelperFactory(Provider contextProvider, Provider presenterProvider) {
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ContactUsViewModel get() {
        // contextProvider must yield a CheckoutActions and presenterProvider a ProfileRepository,
        // or these casts throw ClassCastException.
        return newInstance((CheckoutActions) this.contextProvider.get(), (ProfileRepository) this.presenterProvider.get());
    }

    public static ContactUsHelperFactory create(Provider contextProvider, Provider presenterProvider) {
        return new ContactUsHelperFactory(contextProvider, presenterProvider);
    }

    public static ContactUsViewModel newInstance(CheckoutActions context, ProfileRepository profileRepository) {
        return new ContactUsViewModel(context, profileRepository);
    }
}
