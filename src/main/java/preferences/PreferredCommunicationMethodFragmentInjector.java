/*
 * Fills a PreferredCommunicationMethodFragment's injected fields: each static method assigns its
 * argument directly to one field of the target, without checks, so a null is stored as given and a
 * repeated call overwrites the earlier value. No state is shared and the calls need no set order.
 */
package preferences;

import app.communication.preferences.PreferredChannelBasePresenter;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.communicationPreferences.PreferredCommunicationMethodFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;

/**
 * Members injector for PreferredCommunicationMethodFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class PreferredCommunicationMethodFragmentInjector {

    /**
     * Private constructor: the class is used only through its static setters.
     */
    private PreferredCommunicationMethodFragmentInjector() {
    }

    /**
     * Whatever its name, this setter fills lazyAppBarHelper with a Lazy<AppBarPresenter>; the
     * presenter itself is resolved only on the fragment's first get().
     */
    public static void injectViewModelFactory(PreferredCommunicationMethodFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(PreferredCommunicationMethodFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectCacheManager(PreferredCommunicationMethodFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectPresenter(PreferredCommunicationMethodFragment target, PreferredChannelBasePresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(PreferredCommunicationMethodFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectProfileRepository(PreferredCommunicationMethodFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }
}
