/*
 * Text field with a label, a value, an emptiness check and clearing.
 */
package app.registration;

public interface ContactView {
    void clear();

    String getLabel();

    String getValue();

    boolean isEmpty();

    void setValue(String value);
}
