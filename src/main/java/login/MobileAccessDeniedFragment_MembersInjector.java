package login;

import com.fentero.patient.ui.login.MobileAccessDeniedFragment;

/**
 * Members injector for MobileAccessDeniedFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MobileAccessDeniedFragment_MembersInjector {

    private MobileAccessDeniedFragment_MembersInjector() {
    }

    public static void injectPresenter(MobileAccessDeniedFragment target, MobileAccessDeniedPresenter value) {
        target.presenter = value;
    }
}
