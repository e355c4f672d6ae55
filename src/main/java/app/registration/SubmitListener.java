/*
 * No-argument onSubmit callback, implementable with a lambda or method reference.
 */
package app.registration;

public interface SubmitListener {
    void onSubmit();
}
