/*
 * Declares the state an about-you registration form exposes: field values, a Bundle save and
 * restore pair, loading, validity, completeness and enabled flags, validation result models, a
 * code value and setters for the text shown around the form.
 */
package app.registration;

import android.os.Bundle;

import java.time.LocalDate;

import app.callbacks.EmptyCallback;
import app.callbacks.ResultCallback;
import app.navigation3.ValidationResult;

public interface AboutYouFormState {
    LocalDate getDate();

    String getName();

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

    void setFormatter(ResultCallback resultCallback);

    void setEnabledFlag(boolean enabled);

    String getSummary();

    void setEnabledWithListener(boolean enabled, EmptyCallback emptyCallback);

    void setTitle(String title);

    boolean isVisible();

    void setHint(String hint);

    void setSubtitle(String subtitle);

    /**
     * Returns a boxed Boolean, so callers must allow for null, unlike the primitive flags above.
     */
    Boolean getOptIn();
}
