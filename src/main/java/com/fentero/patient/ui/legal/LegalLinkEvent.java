/*
 * Represents clicks on three legal links as stateless events implementing LegalLinkEvent, one
 * final class per link, each with a ready INSTANCE. These classes are separate from the
 * LegalDialogEvent types, so a LegalLinkEvent never equals a LegalDialogEvent. Equality is by
 * nested class only, with a constant hashCode per class. toString returns the bare class name.
 */
package com.fentero.patient.ui.legal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Events for legal link clicks.
 */
public interface LegalLinkEvent {

    /**
     * Event triggered when user clicks the Terms of Use link.
     */
    final class TermsOfUseClick implements LegalLinkEvent {

        /**
         * Because equality is by class, a handler can either call equals against this INSTANCE or
         * test the type directly, and both give the same answer.
         */
        public static final TermsOfUseClick INSTANCE = new TermsOfUseClick();

        @NotNull
        @Override
        public String toString() {
            return "TermsOfUseClick";
        }

        @Override
        public int hashCode() {
            return -657575181;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // The self-check above is only a shortcut. This type test alone decides equality,
            // rejecting null and every other event class.
            if (!(other instanceof TermsOfUseClick)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Event triggered when user clicks the Privacy Policy link.
     */
    final class PrivacyPolicyClick implements LegalLinkEvent {

        public static final PrivacyPolicyClick INSTANCE = new PrivacyPolicyClick();

        @NotNull
        @Override
        public String toString() {
            return "PrivacyPolicyClick";
        }

        @Override
        public int hashCode() {
            return 1954564986;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PrivacyPolicyClick)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Event triggered when user clicks the Non-Discrimination Notice link.
     */
    final class NonDiscriminationNoticeClick implements LegalLinkEvent {

        public static final NonDiscriminationNoticeClick INSTANCE = new NonDiscriminationNoticeClick();

        @NotNull
        @Override
        public String toString() {
            // The text has no field values because the class has no fields.
            return "NonDiscriminationNoticeClick";
        }

        @Override
        public int hashCode() {
            return 1010480896;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NonDiscriminationNoticeClick)) {
                return false;
            }
            return true;
        }
    }

}
