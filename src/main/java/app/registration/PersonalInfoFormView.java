/*
 * Form contract exposing address parts, a date, DesignatedSexAtBirth and eligibility, submitted
 * and verified flags, with setters for the date, errors and a raw ResultCallback formatter.
 */
package app.registration;

import com.fentero.core.data.local.registration.DesignatedSexAtBirth;

import java.time.LocalDate;
import java.util.List;

import com.fentero.core.data.remote.registration.ValidationOption;

import app.callbacks.ResultCallback;

public interface PersonalInfoFormView {
    void clearForm();

    LocalDate getDate();

    String getAddress();

    String getCountry();

    String getPostalCode();

    DesignatedSexAtBirth getSexAtBirth();

    String getState();

    boolean isEligible();

    boolean isSubmitted();

    boolean isVerified();

    void setDate(LocalDate date);

    void setError(String error);

    /**
     * Takes a list of ValidationOption, while setError above takes a single string.
     */
    void setErrors(List<ValidationOption> errors);

    void setFormatter(ResultCallback resultCallback);
}
