/*
 * Holds one boolean fixed at construction and returns it from isEnabled, so the answer never
 * changes.
 */
package app.zalnotro;

public final class EnabledFlag implements ZalnoTroSummaryInteractor {

    public final boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
