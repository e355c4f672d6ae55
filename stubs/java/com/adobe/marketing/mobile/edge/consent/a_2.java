// Stand-in for an Adobe Experience Platform Mobile SDK extension that the app registers (the Adobe SDK is not
// served by the registry); the app names it only by this name, and the stand-in MobileCore registers it as is.
package com.adobe.marketing.mobile.edge.consent;

public final class a_2 {
    public static final Class<?> a = a_2.class;

    private a_2() {
    }
}
