/*
 * Same four methods as ProgressView: spinner toggles plus title and subtitle text.
 */
package app.registration;

public interface ScreenView {
    void hideSpinner();

    void showSpinner();

    void showSubtitle(String subtitle);

    void showTitle(String title);
}
