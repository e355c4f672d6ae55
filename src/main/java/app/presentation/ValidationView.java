/*
 * View contract that checks whether a string is valid and displays errors.
 */
package app.presentation;

public interface ValidationView {
    boolean isValid(String str);

    void showErrors();
}
