// Stand-in for the Branch deep-linking SDK's BranchLogger (io.branch.sdk.android:library is not served by the registry): its log levels.
package io.branch.referral;

public class BranchLogger {
    public enum BranchLogLevel { ERROR, WARN, INFO, DEBUG, VERBOSE }
}
