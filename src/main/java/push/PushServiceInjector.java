package push;

import com.fentero.patient.notification.push.EsiFirebaseMessagingService;
import com.fentero.patient.notification.push.PushNotificationManager;

/**
 * Members injector for EsiFirebaseMessagingService, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class PushServiceInjector {

    private PushServiceInjector() {
    }

    public static void setPushNotificationManager(EsiFirebaseMessagingService target, PushNotificationManager value) {
        target.pushNotificationManager = value;
    }
}
