package contactus;

import aq.d_2;
import aq.h_2;

import com.fentero.patient.ui.contactus.ContactUsCenteneViewModel;

import app.profile2.ProfileRepository;

/**
 * Each get() builds a new view model from the provider's current ProfileRepository.
 */
public final class ContactUsPresenterFactory implements d_2 {
    public final h_2 presenterProvider;

    public ContactUsPresenterFactory(h_2 presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ContactUsCenteneViewModel get() {
        // The provider must return a ProfileRepository, or the cast throws ClassCastException.
        return newInstance((ProfileRepository) this.presenterProvider.get());
    }

    public static ContactUsPresenterFactory create(h_2 presenterProvider) {
        return new ContactUsPresenterFactory(presenterProvider);
    }

    public static ContactUsCenteneViewModel newInstance(ProfileRepository profileRepository) {
        return new ContactUsCenteneViewModel(profileRepository);
    }
}
