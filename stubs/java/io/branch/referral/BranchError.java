// Stand-in for the Branch deep-linking SDK's BranchError (io.branch.sdk.android:library is not served by the registry).
package io.branch.referral;

public class BranchError {
    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
