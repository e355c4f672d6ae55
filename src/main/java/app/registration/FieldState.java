/*
 * Field state with a value, an error string, a validity check and clearing.
 */
package app.registration;

public interface FieldState {
    String getError();

    boolean isValid();

    void clear();

    String getValue();

    void setError(String error);
}
