/*
 * Text input with get, set, clear and an emptiness check.
 */
package app.registration;

public interface SearchInput {
    String getText();
    void clear();
    boolean isEmpty();
    void setText(String text);
}
