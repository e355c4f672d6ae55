/*
 * Immutable value holding seven eligibility facts for a drug: six booleans and a
 * RetailRefillLimit. The six getters return their booleans unchanged, while refillLimit can be
 * read only through its public field.
 */
package app.zalnotro;

import com.fentero.core.data.remote.zalnotro.RetailRefillLimit;

public final class ZalnoTroEligibilityState implements EligibilityInteractor {

    public final boolean outsidePlan;
    public final boolean covered;
    public final boolean limited;
    public final boolean withinLimit;
    public final boolean notAvailable;
    public final boolean retailOnly;
    /**
     * Stored as given; a null limit is kept, since nothing checks it.
     */
    public final RetailRefillLimit refillLimit;

    /**
     * Parameter order differs from field order: refillLimit comes sixth and retailOnly last, so
     * swapped boolean arguments still compile.
     */
    public ZalnoTroEligibilityState(boolean outsidePlan, boolean covered, boolean limited, boolean withinLimit, boolean notAvailable, RetailRefillLimit refillLimit, boolean retailOnly) {
        this.outsidePlan = outsidePlan;
        this.covered = covered;
        this.limited = limited;
        this.withinLimit = withinLimit;
        this.notAvailable = notAvailable;
        this.refillLimit = refillLimit;
        this.retailOnly = retailOnly;
    }

    @Override
    public boolean isRetailOnly() {
        return retailOnly;
    }

    @Override
    public boolean isOutsidePlan() {
        return outsidePlan;
    }

    @Override
    public boolean isCovered() {
        return covered;
    }

    @Override
    public boolean isLimited() {
        return limited;
    }

    @Override
    public boolean isNotAvailable() {
        return notAvailable;
    }

    @Override
    public boolean isWithinLimit() {
        return withinLimit;
    }
}
