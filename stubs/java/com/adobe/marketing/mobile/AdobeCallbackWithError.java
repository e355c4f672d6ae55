// Stand-in for the Adobe Experience Platform Mobile SDK's AdobeCallbackWithError (the Adobe SDK is not served by the registry).
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(AdobeError error);
}
