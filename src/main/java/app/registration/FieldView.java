/*
 * Field view exposing value, error text, validity and clearing.
 */
package app.registration;

public interface FieldView {
    void clear();

    String getError();

    boolean isValid();

    void setValue(String value);

    String getValue();
}
