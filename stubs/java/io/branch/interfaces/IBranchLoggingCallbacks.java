// Stand-in for the Branch deep-linking SDK's log callback (io.branch.sdk.android:library is not served by the registry).
package io.branch.interfaces;

public interface IBranchLoggingCallbacks {
    void onBranchLog(String logMessage, String severityConstantName);
}
