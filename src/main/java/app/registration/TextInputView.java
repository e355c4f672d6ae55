/*
 * Text input with get, set and clear of a string value.
 */
package app.registration;

public interface TextInputView {
    void clear();

    String getValue();

    void setValue(String value);
}
