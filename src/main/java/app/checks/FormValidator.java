package app.checks;

import kotlin.ranges.IntRange;

import app.navigation3.CheckDigitValidator;

/**
 * Validates the input of a form.
 */

public final class FormValidator {

    /**
     * Singleton-instance of this validator
     */
    public static final FormValidator instance = new FormValidator();

    /**
     * Require the quantity to be > 0 for the input to be marked valid
     *
     * @param quantity  An amount
     * @return True if the input is valid
     */
    public final boolean isPositive(Integer quantity) {
        // Null and zero both fail, and so do negative values.
        return quantity != null && quantity > 0;
    }

    /**
     * Length must be between 8 and 17, inclusive.
     *
     * @param accountNumber  A string of indefinite length
     * @return True if 8 <= length <= 17
     */
    public final boolean isLengthValid(String accountNumber) {

        // Both bounds are inclusive: 8 and 17 characters pass, 7 and 18 fail.
        IntRange range = new IntRange(8, 17);
        // Null counts as length 0 and therefore always fails; spaces are counted because nothing
        // is trimmed.
        int length = accountNumber != null ? accountNumber.length() : 0;
        return range.contains(length);
    }

    /**
     * Checks a string with the check-digit validator.
     *
     * @param fieldContent  A value that should be validated
     * @return True if the validator returns true
     */
    public final boolean isCodeValid(String fieldContent) {
        // Null is rejected here, before the check-digit validator ever sees it.
        return fieldContent != null && CheckDigitValidator.INSTANCE.isValidChecksum(fieldContent);
    }

    /**
     * Simple check for a boolean to be true.
     *
     * @return Just the value as it was passed in.
     */
    public final boolean isFlagSet(boolean flagName) {
        return flagName;
    }

    /**
     * Validates a form by checking its content.
     * Returns whether the checks are passed or not.
     *
     * @param securityCode   Some check digit that should be validated
     * @param accountNumber  A string of length 8-17
     * @param rawQuantity    A positive integer
     * @param orderApproved  A boolean that must be true
     * @return true if all form elements are valid
     */
    public final boolean isFormValid(String securityCode, String accountNumber, Integer rawQuantity,
                               boolean orderApproved) {

        // Checks run in this order and stop at the first failure, so a bad security code skips the
        // other three.
        return isCodeValid(securityCode) &&
               isLengthValid(accountNumber) &&
               isPositive(rawQuantity) &&
               isFlagSet(orderApproved);
    }
}
