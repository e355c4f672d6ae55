/*
 * View toggling an empty state and offering a retry display.
 */
package app.registration;

public interface StatusView {
    void showEmptyState();

    void showRetry();

    void hideEmptyState();
}
