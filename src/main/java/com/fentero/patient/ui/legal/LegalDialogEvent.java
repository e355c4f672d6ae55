/*
 * Models requests to open one of three legal dialogs as stateless singleton values implementing
 * LegalDialogEvent. A handler can branch on the nested type or compare with each INSTANCE. Because
 * the classes carry no fields, every value of a given class is interchangeable. equals matches by
 * class alone and hashCode returns a per-class constant, so the two stay consistent even for
 * instances created outside INSTANCE.
 */
package com.fentero.patient.ui.legal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Events for displaying legal dialogs.
 */
public interface LegalDialogEvent {

    /**
     * Event to open the Terms of Use dialog.
     */
    final class OpenTermsOfUseDialog implements LegalDialogEvent {

        /**
         * A shared singleton means callers need not allocate. Because equality is type-based, an
         * extra instance made with new would still compare equal to it.
         */
        public static final OpenTermsOfUseDialog INSTANCE = new OpenTermsOfUseDialog();

        @NotNull
        @Override
        public String toString() {
            return "OpenTermsOfUseDialog";
        }

        @Override
        public int hashCode() {
            // This constant hash matches the type-only equals below. It differs from the other two
            // classes here, though equality never depends on that.
            return -355067339;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenTermsOfUseDialog)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Event to open the Privacy Policy dialog.
     */
    final class OpenPrivacyPolicyDialog implements LegalDialogEvent {

        public static final OpenPrivacyPolicyDialog INSTANCE = new OpenPrivacyPolicyDialog();

        @NotNull
        @Override
        public String toString() {
            return "OpenPrivacyPolicyDialog";
        }

        @Override
        public int hashCode() {
            return -244542050;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenPrivacyPolicyDialog)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Event to open the Non-Discrimination Notice dialog.
     */
    final class OpenNonDiscriminationDialog implements LegalDialogEvent {

        public static final OpenNonDiscriminationDialog INSTANCE = new OpenNonDiscriminationDialog();

        @NotNull
        @Override
        public String toString() {
            return "OpenNonDiscriminationDialog";
        }

        @Override
        public int hashCode() {
            return -249101856;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenNonDiscriminationDialog)) {
                return false;
            }
            return true;
        }
    }
}
