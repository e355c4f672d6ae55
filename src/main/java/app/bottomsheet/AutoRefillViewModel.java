/*
 * Abstract presenter for the auto-refill list that holds an AutoRefillListView through StateHolder
 * and reacts to prescription taps, consent needs, loads, refreshes and resets; every behaviour is
 * left to subclasses.
 */
package app.bottomsheet;

import com.fentero.core.data.local.prescription.Prescription;

import app.core.mvp.StateHolder;

public abstract class AutoRefillViewModel extends StateHolder<AutoRefillListView> {
    public static final int BASE_FLAGS = StateHolder.SIZE_LIMIT;

    public abstract void onConsentRequired(Prescription prescription);

    public abstract void onRefillClicked(Prescription prescription);

    public abstract void onPrescriptionInfoClicked(Prescription prescription);

    public abstract void onPrescriptionSelected(Prescription prescription);

    public abstract void loadRefills();

    public abstract void refreshRefills();

    public abstract void resetState();
}
