package app.registration;

import java.util.List;

public interface ItemsView {
    void clearItems();

    void hideLoading();

    void hideEmptyState();

    void onRetry();

    /**
     * Raw List of items; no element type is enforced.
     */
    void showItems(List items);

    void showEmptyState();

    void showError();

    void showLoading();
}
