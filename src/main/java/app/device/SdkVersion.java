package app.device;

/**
 * Gives the API level that DeviceSdkVersion reports.
 */
public interface SdkVersion {
    int getSdkVersion();
}
