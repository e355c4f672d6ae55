package application;

import app.analytics.ActivityLifecycleTrackerCallbacks;
import app.profile2.ProfileRepository;
import com.fentero.patient.BaseApplication;

/**
 * Members injector for BaseApplication, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ApplicationInjector {

    private ApplicationInjector() {
    }

    public static void setLifecycleTracker(BaseApplication target, ActivityLifecycleTrackerCallbacks value) {
        target.analyticsActivityLifecycleCallback = value;
    }

    public static void setProfileRepository(BaseApplication target, ProfileRepository value) {
        target.profileRepository = value;
    }

    public static void setImageLoader(BaseApplication target, coil3.ImageLoader value) {
        target.imageLoader = value;
    }
}
