/*
 * Single string selection with a label, query, set and clear.
 */
package app.registration;

public interface SelectionView {
    void clearSelection();

    String getLabel();

    String getSelected();

    boolean hasSelection();

    void setSelected(String selected);
}
