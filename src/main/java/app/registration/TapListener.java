/*
 * Single no-argument tap callback; a lambda can implement it.
 */
package app.registration;

public interface TapListener {
    void onTapped();
}
