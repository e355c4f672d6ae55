/*
 * Single-method listener notified through onDismiss, which takes no arguments.
 */
package app.zalnotro;

public interface ZalnoTroDismissListener {

    void onDismiss();
}
