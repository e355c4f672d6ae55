/*
 * List view that appends string items but returns ValidationOption entries.
 */
package app.registration;

import java.util.List;

import com.fentero.core.data.remote.registration.ValidationOption;

public interface ItemListView {
    void addItem(String item);

    List<ValidationOption> getItems();
}
