/*
 * Form state contract that shares AboutYouFormState's Bundle save and restore, loading, validity,
 * code and validation-model members, adding birth date, first name and phone getters and an
 * EmptyCallback listener.
 */
package app.registration;

import android.os.Bundle;

import java.time.LocalDate;

import app.callbacks.EmptyCallback;
import app.navigation3.ValidationResult;

public interface RegistrationFormState {
    LocalDate getBirthDate();

    String getFirstName();

    void restoreState(Bundle bundle);

    void saveState(Bundle bundle);

    boolean isLoading();

    void setLoading(boolean loading);

    void setMessage(String message);

    boolean isValid();

    ValidationResult getErrorModel();

    String getCode();

    void setCode(String code);

    boolean isComplete();

    ValidationResult getAddressModel();

    boolean isEnabled();

    String getPhone();

    void setListener(EmptyCallback emptyCallback);
}
