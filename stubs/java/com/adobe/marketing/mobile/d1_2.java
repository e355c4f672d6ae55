// Stand-in for an Adobe Experience Platform Mobile SDK extension that the app registers (the Adobe SDK is not
// served by the registry); the app names it only by this name, and the stand-in MobileCore registers it as is.
package com.adobe.marketing.mobile;

public final class d1_2 {
    public static final Class<?> a = d1_2.class;

    private d1_2() {
    }
}
