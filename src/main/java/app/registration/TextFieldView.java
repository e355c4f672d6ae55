/*
 * Text field whose value and hint are each readable and settable, plus clear.
 */
package app.registration;

public interface TextFieldView {
    void clear();

    String getHint();

    String getValue();

    void setHint(String hint);

    void setValue(String value);
}
