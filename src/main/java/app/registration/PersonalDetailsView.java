/*
 * View callbacks for a personal-details step: navigation events, loading, error and form display,
 * a date picker and a clearErrors reset.
 */
package app.registration;

import com.fentero.core.data.local.registration.DesignatedSexAtBirth;

import java.time.LocalDate;

public interface PersonalDetailsView {
    void clearErrors();

    void onNext();

    void onBack();

    void showDatePicker(LocalDate date);

    void showError();

    void showForm();

    /**
     * Unlike PersonalInfoView.fillForm, this takes a middle name and mbi, and a primitive
     * isSubmitted.
     */
    void fillForm(String firstName, String lastName, LocalDate date, DesignatedSexAtBirth sex, String middleName, String mbi, boolean isSubmitted);

    void onSkip();

    void onRetry();

    void onDone();

    void onClose();

    void showLoading();

    void onSubmit();

    void onCancel();

    void hideLoading();
}
