/*
 * Single-method mapping that takes one response object and returns the result of the mapping.
 */
package app.transform;

public interface Transform {
    Object apply(Object response);
}
