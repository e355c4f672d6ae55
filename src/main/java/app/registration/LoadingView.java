/*
 * Callback pair marking the start and end of a load.
 */
package app.registration;

public interface LoadingView {
    void onLoadStart();

    void onLoadEnd();
}
