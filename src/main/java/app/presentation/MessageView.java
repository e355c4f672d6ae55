/*
 * Single-method view contract that displays a message string.
 */
package app.presentation;

public interface MessageView {
    void showMessage(String str);
}
