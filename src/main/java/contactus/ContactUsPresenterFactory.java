/*
 * Dagger factory for ContactUsCenteneViewModel: get() fetches a ProfileRepository from its single
 * provider on each call and hands it to newInstance, which returns a new view model every time.
 */
package contactus;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.fentero.patient.ui.contactus.ContactUsCenteneViewModel;

import app.profile2.ProfileRepository;

public final class ContactUsPresenterFactory implements Factory {
    public final Provider presenterProvider;

    public ContactUsPresenterFactory(Provider presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ContactUsCenteneViewModel get() {
        // The provider's value is cast, so anything other than a ProfileRepository fails here with
        // ClassCastException.
        return newInstance((ProfileRepository) this.presenterProvider.get());
    }

    public static ContactUsPresenterFactory create(Provider presenterProvider) {
        return new ContactUsPresenterFactory(presenterProvider);
    }

    public static ContactUsCenteneViewModel newInstance(ProfileRepository profileRepository) {
        return new ContactUsCenteneViewModel(profileRepository);
    }
}
