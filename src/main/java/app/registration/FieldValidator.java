/*
 * Field value holder with separate format and length checks and a formatter callback.
 */
package app.registration;

import app.callbacks.ResultCallback;

public interface FieldValidator {
    String getValue();

    boolean isValidFormat(String value);

    boolean isValidLength(String value);

    void setFormatter(ResultCallback formatter);

    void setValue(String value);
}
