package login;

import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.login.SsoLoginTermsOfUseFragment;
import app.navigation4.DeepLinkHandler;
import app.navigation4.Navigator2;
import termsofuse.SsoLoginTermsOfUsePresenter;

/**
 * Members injector for SsoLoginTermsOfUseFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class SsoLoginTermsOfUseFragmentInjector {

    private SsoLoginTermsOfUseFragmentInjector() {
    }

    public static void injectPresenter(SsoLoginTermsOfUseFragment target, SsoLoginTermsOfUsePresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(SsoLoginTermsOfUseFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectDialogManager(SsoLoginTermsOfUseFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectDeepLinkRouter(SsoLoginTermsOfUseFragment target, DeepLinkHandler value) {
        target.deepLinkRouter = value;
    }
}
