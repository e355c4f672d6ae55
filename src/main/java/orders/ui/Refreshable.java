/*
 * One-method hook asking the implementer to refresh its content.
 */
package orders.ui;

public interface Refreshable {
    void onRefresh();
}
