package app.lifecycle;

import android.app.Activity;
import android.content.ComponentName;

/**
 * Identifies Android Activities by their component name as well as their instance.
 */

public class ActivityIdentifier implements ActivityIdentityProvider {

    @Override
    public ComponentIdentity identify(Object inTaskIdentifier) {
        // The argument must be an Activity, otherwise the cast throws ClassCastException; null
        // fails later with NullPointerException.
        return identifyActivity((Activity) inTaskIdentifier);
    }

    /**
     * Identifies the specific activity by its class name and its identity hash code.
     *
     * @param activity  The current activity.
     * @return  The identity of the given activity.
     */
    public ComponentIdentity identifyActivity(Activity activity) {

        ComponentName componentName = activity.getComponentName();

        String className = componentName.getClassName();
        // Tells apart two live instances of the same activity class; identity hash codes are not
        // guaranteed unique.
        int instanceCode = System.identityHashCode(activity);

        return new ComponentIdentity(className, instanceCode);
    }
}
