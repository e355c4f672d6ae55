/*
 * Empty marker interface; types opt in by implementing it, as RegistrationPlaceholder does.
 */
package app.registration;

public interface RegistrationTag {
}
