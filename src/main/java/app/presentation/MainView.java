/*
 * View contract that displays a list of Coverage items with loading and dialog toggles. It also
 * carries lifecycle hooks and navigation actions such as returning home or signing out.
 */
package app.presentation;

import com.fentero.core.data.remote.account.Coverage;

import java.util.List;

public interface MainView {
    void showLoading();

    void showItems(List<Coverage> list);

    void hideLoading();

    void showDialog(String title, String message);

    void showRetry();

    void hideDialog();

    void onResume();

    void onPause();

    void refresh();

    void showHome();

    void signOut();

    void showErrorDialog();
}
