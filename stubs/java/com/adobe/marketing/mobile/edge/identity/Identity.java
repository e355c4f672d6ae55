// Stand-in for the Adobe Experience Platform Edge Identity extension (the Adobe SDK is not served by the registry):
// there is no Adobe session here, so the Experience Cloud ID lookup always fails.
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;

public final class Identity {
    private Identity() {
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        if (callback instanceof AdobeCallbackWithError) {
            ((AdobeCallbackWithError<String>) callback).fail(AdobeError.UNEXPECTED_ERROR);
        }
    }
}
