/*
 * Single-method contract for anything that can supply a title string.
 */
package app.bottomsheet;

public interface TitleProvider {
    String getTitle();
}
