package app.util;

/**
 * Utility class for detecting if the code is running in an
 * Android runtime environment.
 */
public class AndroidRuntimeDetector {
    // Result of the first check, reused by later calls.
    public Boolean cachedResult = null;

    /**
     * Checks if this code is running in an Android runtime environment.
     *
     * @return true if Android runtime is detected, false otherwise
     */
    public boolean isAndroidRuntime() {
        // The property is read only on the first call; later calls return the cached value.
        if (cachedResult == null) {
            String runtimeName = System.getProperty("java.runtime.name");
            // A missing property counts as not Android instead of throwing.
            cachedResult = runtimeName != null && runtimeName.startsWith("Android Runtime");
        }
        return cachedResult;
    }

}
