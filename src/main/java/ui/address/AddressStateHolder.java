package ui.address;

import android.os.Bundle;

import com.fentero.core.data.local.order.Address;

// Holds the address and its edit mode and saves them to and restores them from a Bundle.
public interface AddressStateHolder {
    boolean isEditMode();

    Address getAddress();

    /**
     * Reads from the Bundle the caller provides. saveState writes to it.
     */
    void restoreState(Bundle bundle);

    void saveState(Bundle bundle);

    void setEditMode(boolean isEditMode);
}
