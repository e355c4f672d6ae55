/*
 * Final, empty implementation of the RegistrationTag marker interface.
 */
package app.registration;

public final class RegistrationPlaceholder implements RegistrationTag {
}
