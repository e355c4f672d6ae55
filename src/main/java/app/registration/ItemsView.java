package app.registration;

import com.fentero.core.data.remote.registration.ValidationOption;

import java.util.List;

public interface ItemsView {
    void clearItems();

    void hideLoading();

    void hideEmptyState();

    void onRetry();

    /**
     * The validation options the member can confirm their identity with.
     */
    void showItems(List<ValidationOption> items);

    void showEmptyState();

    void showError();

    void showLoading();
}
