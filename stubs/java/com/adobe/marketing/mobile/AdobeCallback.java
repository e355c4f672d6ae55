// Stand-in for the Adobe Experience Platform Mobile SDK's AdobeCallback (the Adobe SDK is not served by the registry).
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
