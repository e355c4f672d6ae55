/*
 * Lets a chip report, as a boolean, whether it is enabled.
 */
package app.ui.chip;

public interface ChipToggleState {
    boolean isEnabled();
}
