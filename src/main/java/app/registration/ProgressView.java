/*
 * View that toggles a spinner and shows title and subtitle text.
 */
package app.registration;

public interface ProgressView {
    void hideSpinner();

    void showSpinner();

    void showSubtitle(String subtitle);

    void showTitle(String title);
}
