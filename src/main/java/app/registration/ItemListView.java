package app.registration;

import java.util.List;

public interface ItemListView {
    void addItem(String item);

    /**
     * Raw List, so callers must cast the elements they read.
     */
    List getItems();
}
