/*
 * UrlProvider that returns the same hard-coded consent URL on every call, with its query part
 * already percent-encoded.
 */
package app.presentation;

public final class DodConsentUrlProvider implements UrlProvider {

    @Override
    public String getUrl() {

        return "https://myaccess.dmdc.osd.mil/identitymanagement/consent?continueToUrl=/identitymanagement/authenticate.do%3Fexecution%3De2s1";
    }
}
