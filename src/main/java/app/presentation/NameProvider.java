/*
 * Single-method contract that supplies a name as a String.
 */
package app.presentation;

public interface NameProvider {
    String getName();
}
