package onboarding;

import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.launch.OnBoardingFragment;
import dagger.Lazy;

/**
 * Members injector for OnBoardingFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class OnBoardingFragmentInjector {

    private OnBoardingFragmentInjector() {
    }

    public static void setPresenter(OnBoardingFragment target, OnboardingPresenter value) {
        target.presenter = value;
    }

    public static void setDialogHelper(OnBoardingFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void setNavigator(OnBoardingFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectLazyAppBarHelper(OnBoardingFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    /**
     * The app bar helper, as the component hands it under this name.
     */
    public static void setResourceProvider(OnBoardingFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }
}
