/*
 * One-method callback with no arguments, so a lambda can implement it.
 */
package app.registration;

public interface ActionListener {
    void onAction();
}
