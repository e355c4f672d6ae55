/*
 * Operations a member ID card screen offers: switching among loading, content, empty, error and
 * retry states, showing the card or its single fields, confirming a copy, refreshing and
 * dismissing.
 */
package app.idcard2;

import com.fentero.core.data.local.idcard.IdCard;

public interface MemberIdCardScreenView {

    void showPlanName(String name);

    void dismiss();
    void refresh();

    void hideLoading();

    void showError();

    void showLoading();

    void showContent();

    void showEmpty();

    void showRetry();

    void showIdCard(IdCard idCard);

    void showFirstName(String firstName);
    void showLastName(String lastName);

    void showMemberId(String memberId);

    void showDateOfBirth(String birthdate);

    void showGroupNumber(String group);
    void showCopyConfirmation();
}
