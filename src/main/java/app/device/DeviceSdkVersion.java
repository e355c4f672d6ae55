/*
 * Reports the running device's Android API level through the SdkVersion interface.
 */
package app.device;

import android.os.Build;

public class DeviceSdkVersion implements SdkVersion {

    @Override
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
