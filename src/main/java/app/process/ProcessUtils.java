/*
 * Decides whether the code runs in the app's main process by comparing the current process name
 * with the process name in the application info.
 */
package app.process;

import android.app.Application;
import android.content.Context;

public abstract class ProcessUtils {

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName();
        // A null process name counts as the main process.
        if (processName == null) {
            return true;
        } else {
            String packageName = context.getApplicationInfo().processName;
            return processName.equals(packageName);
        }
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }
}
