package contactus;

import aq.d_2;
import aq.h_2;

import app.analytics.CheckoutActions;

import com.fentero.patient.ui.contactus.ContactUsViewModel;

import app.profile2.ProfileRepository;

/**
 * Provider-backed factory; each get() reads both providers and builds a new view model.
 */
public final class ContactUsHelperFactory implements d_2 {
    public final h_2 contextProvider;
    public final h_2 presenterProvider;

    public ContactUsHelperFactory(h_2 contextProvider, h_2 presenterProvider) {
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ContactUsViewModel get() {
        // contextProvider must supply CheckoutActions and presenterProvider a ProfileRepository,
        // or the casts fail here.
        return newInstance((CheckoutActions) this.contextProvider.get(), (ProfileRepository) this.presenterProvider.get());
    }

    public static ContactUsHelperFactory create(h_2 contextProvider, h_2 presenterProvider) {
        return new ContactUsHelperFactory(contextProvider, presenterProvider);
    }

    public static ContactUsViewModel newInstance(CheckoutActions context, ProfileRepository profileRepository) {
        return new ContactUsViewModel(context, profileRepository);
    }
}
