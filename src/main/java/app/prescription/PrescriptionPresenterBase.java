/*
 * Abstract presenter typed to PrescriptionListView. Subclasses react to list events: load, retry,
 * refresh, search, sort, reaching the scroll end and clearing filters. They also handle
 * per-prescription actions, refill and transfer requests, note edits, and the screen pausing or
 * resuming.
 */
package app.prescription;

import app.core.mvp.StateHolder;

import com.fentero.core.data.local.prescription.Prescription;

public abstract class PrescriptionPresenterBase extends StateHolder<PrescriptionListView> {
    /**
     * Same value as StateHolder's SIZE_LIMIT, exposed under this name.
     */
    public static final int defaultState = SIZE_LIMIT;

    public abstract void onLoad();

    public abstract void onRetry();

    public abstract void onSearchQueryChanged(String query);

    public abstract void onSearchCleared();

    public abstract void onRefresh();

    public abstract void onSortChanged();

    public abstract void onScrollEnd();

    /**
     * Returns the current filter state as a PrescriptionListInteractor object.
     */
    public abstract PrescriptionListInteractor getFilterState();

    public abstract void onFilterCleared();

    public abstract void onPrescriptionRemoved(Prescription item);

    public abstract void onPrescriptionArchived(Prescription item);

    public abstract void onPrescriptionShared(Prescription item);

    /**
     * Paired with onResumedScreen, and the base class leaves both to subclasses.
     */
    public abstract void onPausedScreen();

    public abstract void onResumedScreen();

    public abstract void onPrescriptionClicked(Prescription item);

    public abstract void onPrescriptionSelected(Prescription item);

    public abstract void onPrescriptionPinned(Prescription space);

    public abstract void onPrescriptionUnpinned(Prescription space);

    public abstract void onPrescriptionHidden(Prescription space);

    public abstract void onPrescriptionFavorited(Prescription space);

    public abstract void onPrescriptionReordered(Prescription space);

    public abstract void onRefillRequested();

    public abstract void onRefillCancelled();

    public abstract void onNotifyRefill(Prescription item);

    public abstract void onTransferPrescription(Prescription item);

    public abstract void onNoteChanged(String item);
}
