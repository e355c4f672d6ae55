// Stand-in for the Adobe Experience Platform Mobile SDK's AdobeError (the Adobe SDK is not served by the registry).
package com.adobe.marketing.mobile;

public class AdobeError {
    public static final AdobeError UNEXPECTED_ERROR = new AdobeError("general.unexpected", 0);

    private final String errorName;
    private final int errorCode;

    private AdobeError(String errorName, int errorCode) {
        this.errorName = errorName;
        this.errorCode = errorCode;
    }

    public String getErrorName() {
        return errorName;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
