/*
 * View contract for a screen that shows members, with content, dialog, retry, message, loading,
 * selection and navigation controls.
 */
package app.zalnotro;

import com.fentero.core.data.local.profile.Member;

import java.util.List;

public interface ZalnoTroScreenView {

    void clearSelection();

    void clearFields();

    void hideContent();

    void showContent();

    void onRefresh();

    void onScreenStart();

    void onScreenStop();

    void showDialog();

    void hideDialog();

    void showMessage(String message);

    void showRetry();

    void hideRetry();

    void navigateNext();

    void navigateBack();

    void showLoadingDialog();

    void showSuccess();

    void showWarning(String message);

    void showError();

    /**
     * Receives the list of members and, separately, one member.
     */
    void showAlternatives(List<Member> list, Member member);

    void showEmptyState();

    void hideLoading();

    void showMember(Member member);
}
