package com.okta.commons.configcheck;

import java.util.function.Consumer;

/**
 * The response from validating a configuration value, which includes whether it is valid, and if not valid, an error
 * message and optionally an exception.
 */
public class ValidationResponse {

    /**
     * Starts valid. Only setMessage changes it, and nothing sets it back to true.
     */
    private boolean valid = true;

    private String message;

    private Exception exception;

    /**
     * Key convenience factory method for the common case of a valid ValidationResponse.
     */
    public static ValidationResponse valid() {
        return new ValidationResponse();
    }

    /**
     * Returns the exception associated with the response, if any. This will be {@code null} if no exception was set.
     */
    public Exception getException() {
        return exception;
    }

    /**
     * Returns the message associated with the invalid response. This will be {@code null} if the response is valid.
     */
    public String getMessage() {
        return message;
    }

    /**
     * If the response is not valid, pass it to the given consumer so that it can be handled.
     */
    public void ifInvalid(Consumer<ValidationResponse> consumer) {
        if (!valid) {
            consumer.accept(this);
        }
    }

    /**
     * If the response is not valid, throw an IllegalArgumentException with the response's message and exception,
     * if any.
     */
    public void ifInvalidThrow() {
        // A valid response returns normally; an invalid one always throws, with a null message if
        // none was set.
        ifInvalid(x -> { throw new IllegalArgumentException(message, exception); });
    }

    /**
     * Returns {@code true} if the response is valid, and {@code false} otherwise.
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * Sets the response's exception without changing its validity. Fluent for easier chaining.
     */
    public ValidationResponse setException(Exception exception) {
        // An exception alone leaves the response valid, so ifInvalidThrow will not throw for it.
        this.exception = exception;
        return this;
    }

    /**
     * Sets the message and marks the response as invalid. Fluent for easier chaining.
     */
    public ValidationResponse setMessage(String message) {
        this.message = message;
        // Any call, even with a null message, marks the response invalid.
        this.valid = false;
        return this;
    }

}
