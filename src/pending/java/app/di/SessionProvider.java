package app.di;

import app.communication.preferences.PhoneNumberPresenter;

public abstract class SessionProvider implements aq.d_2<PhoneNumberPresenter> {
    /**
     * This is the only provider here that needs nothing besides appComponent.
     */
    public static PhoneNumberPresenter provideSession(AppComponent appComponent) {
        return (PhoneNumberPresenter) aq.g_2.d(appComponent.phoneNumberPresenter());
    }
}
