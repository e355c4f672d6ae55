/*
 * Single no-argument refresh hook, invoked by CoverageUpdateState's action.
 */
package app.presentation;

public interface Refreshable {
    void refresh();
}
