/*
 * Fills a CommunicationPreferencesPaperlessDocumentsFragment's injected fields, one static method
 * per field, each writing its argument straight into the target with no check. A null argument is
 * stored as given, and calling the same method twice keeps only the last value. The methods share
 * no state and need no fixed order; the target's fields must be reachable from this package, since
 * the fragment lives in another one.
 */
package preferences;

import app.communication.preferences.BasePreferencesPresenter;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesPaperlessDocumentsFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;

/**
 * Members injector for CommunicationPreferencesPaperlessDocumentsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class CommunicationPreferencesPaperlessDocumentsFragment_MembersInjector {

    /**
     * The private constructor keeps the class to its static setters; nothing creates an instance
     * of it.
     */
    private CommunicationPreferencesPaperlessDocumentsFragment_MembersInjector() {
    }

    public static void injectDialogManager(CommunicationPreferencesPaperlessDocumentsFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectPresenter(CommunicationPreferencesPaperlessDocumentsFragment target, BasePreferencesPresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(CommunicationPreferencesPaperlessDocumentsFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectCacheManager(CommunicationPreferencesPaperlessDocumentsFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    /**
     * Stores the Lazy wrapper, not an AppBarPresenter, so the presenter is resolved on the
     * fragment's first get() call rather than at injection.
     */
    public static void injectLazyAppBarHelper(CommunicationPreferencesPaperlessDocumentsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectProfileRepository(CommunicationPreferencesPaperlessDocumentsFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }
}
