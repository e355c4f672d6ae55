/*
 * Read-only name parts: first name, last name and suffix.
 */
package app.registration;

public interface ProfileState {
    String getFirstName();

    String getLastName();

    String getSuffix();
}
