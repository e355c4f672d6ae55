/*
 * Single-method contract returning a URL as a String, which DodConsentUrlProvider implements.
 */
package app.presentation;

public interface UrlProvider {
    String getUrl();
}
