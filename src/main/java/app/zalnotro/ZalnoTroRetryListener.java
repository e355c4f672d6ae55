/*
 * Single-method listener invoked through onRetry, which takes no arguments.
 */
package app.zalnotro;

public interface ZalnoTroRetryListener {

    void onRetry();
}
