/*
 * View callbacks for a personal-info step: form submission, navigation events, name and date
 * errors, an ineligible state, a date picker, birth-date display and loading toggles.
 */
package app.registration;

import com.fentero.core.data.local.registration.DesignatedSexAtBirth;

import java.time.LocalDate;

public interface PersonalInfoView {
    void submitForm();

    void disableActionButton();

    void clearErrors();

    void showDateError();

    void onNext();

    void onBack();

    void showNameError();

    void closeScreen();

    void showDatePicker(LocalDate date);

    void showIneligible();

    void onRetry();

    void setSexAtBirth(DesignatedSexAtBirth sex);

    void onDone();

    void showBirthDate(LocalDate date);

    void onSkip();

    void showLoading();

    /**
     * isSubmitted is a boxed Boolean, so null may arrive and must be handled before unboxing.
     */
    void fillForm(String firstName, String lastName, LocalDate date, DesignatedSexAtBirth sex, Boolean isSubmitted);

    void onCancel();

    void onClose();

    void showForm();

    void hideLoading();
}
