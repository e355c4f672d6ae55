/*
 * Declares the application-level dependency component: one void inject method for each of the
 * application, messaging service, reminder and boot receivers and splash activity, plus accessors
 * for a screen component builder and the view-model factory.
 */
package app.injection;

import app.common.ViewModelFactory;
import com.fentero.patient.BaseApplication;
import com.fentero.patient.notification.ReminderNotificationActionReceiver;
import com.fentero.patient.notification.ReminderNotificationReceiver;
import com.fentero.patient.notification.push.EsiFirebaseMessagingService;
import com.fentero.patient.system.ExpressScriptsBootReceiver;
import com.fentero.patient.ui.launch.SplashActivity;

public interface AppComponent {

    void injectPatientApp(BaseApplication application);

    void injectMessagingService(EsiFirebaseMessagingService messagingService);

    void injectReminderReceiver(ReminderNotificationReceiver reminderNotificationReceiver);

    void injectReminderActionReceiver(ReminderNotificationActionReceiver reminderNotificationActionReceiver);

    void injectBootReceiver(ExpressScriptsBootReceiver bootReceiver);

    void injectSplashActivity(SplashActivity splashActivity);

    /**
     * Returns a builder for ScreenComponent, kept separate from the inject methods above.
     */
    ScreenComponent.Builder subcomponentBuilder();

    /**
     * Exposes the view-model factory for callers that fetch it directly instead of through an
     * inject method.
     */
    ViewModelFactory dependencies();
}
