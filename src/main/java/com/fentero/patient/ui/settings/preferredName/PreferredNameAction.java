/*
 * Defines the one-shot actions the Preferred Name screen can emit, each as a stateless final class
 * with a shared INSTANCE. None of them carries data, so equality is by type: equals accepts the
 * same object or any instance of that class, and hashCode returns a fixed constant for each class.
 * As a result, separately constructed copies still compare and hash as equal.
 */
package com.fentero.patient.ui.settings.preferredName;

/**
 * User actions or events from the Preferred Name screen.
 */
public interface PreferredNameAction {

    /**
     * Navigate back.
     */
    final class NavigateBack implements PreferredNameAction {
        /**
         * Shared instance to emit. The constructor is not private, so other instances can exist,
         * which is why equals checks the type rather than identity.
         */
        public static final NavigateBack INSTANCE = new NavigateBack();

        @Override
        public boolean equals(Object o) {
            // The identity test is only a shortcut. instanceof is false for null, so equals(null)
            // returns false.
            return this == o || o instanceof NavigateBack;
        }

        @Override
        public int hashCode() {
            // Every instance of this class compares equal, so any fixed value keeps hashCode
            // consistent with equals. Only its staying constant matters, not the number itself.
            return -1669856828;
        }

        @Override
        public String toString() {
            // There is no state to print, so the simple class name is the whole representation.
            return "NavigateBack";
        }
    }

    /**
     * Show the discard changes dialog.
     */
    final class ShowDiscardChangesDialog implements PreferredNameAction {
        /**
         * Reusing INSTANCE avoids allocation, but a freshly constructed object would still compare
         * equal to it.
         */
        public static final ShowDiscardChangesDialog INSTANCE = new ShowDiscardChangesDialog();

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof ShowDiscardChangesDialog;
        }

        @Override
        public int hashCode() {
            // A fixed constant for this class, consistent with the type-based equals above.
            return 1661077078;
        }

        @Override
        public String toString() {
            return "ShowDiscardChangesDialog";
        }
    }

    /**
     * Show the generic error dialog.
     */
    final class ShowGenericErrorDialog implements PreferredNameAction {
        public static final ShowGenericErrorDialog INSTANCE = new ShowGenericErrorDialog();

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof ShowGenericErrorDialog;
        }

        @Override
        public int hashCode() {
            return 704937410;
        }

        @Override
        public String toString() {
            return "ShowGenericErrorDialog";
        }
    }

    /**
     * Show the network unavailable dialog.
     */
    final class ShowNetworkUnavailableDialog implements PreferredNameAction {
        /**
         * Same singleton pattern as the other actions, with no fields to carry which dialog text
         * or retry to use.
         */
        public static final ShowNetworkUnavailableDialog INSTANCE = new ShowNetworkUnavailableDialog();

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof ShowNetworkUnavailableDialog;
        }

        @Override
        public int hashCode() {
            return 2069901587;
        }

        @Override
        public String toString() {
            return "ShowNetworkUnavailableDialog";
        }
    }

    /**
     * Show the profile update error dialog with logout action.
     */
    final class ShowProfileUpdateErrorDialogAndLogout implements PreferredNameAction {
        /**
         * A single marker covers both the dialog and the logout, and the action itself holds no
         * flag separating the two.
         */
        public static final ShowProfileUpdateErrorDialogAndLogout INSTANCE =
                new ShowProfileUpdateErrorDialogAndLogout();

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof ShowProfileUpdateErrorDialogAndLogout;
        }

        @Override
        public int hashCode() {
            return 910490586;
        }

        @Override
        public String toString() {
            return "ShowProfileUpdateErrorDialogAndLogout";
        }
    }

    /**
     * Show the profile update network unavailable dialog with logout on click.
     */
    final class ShowProfileUpdateNetworkUnavailableDialogAndLogout implements PreferredNameAction {
        public static final ShowProfileUpdateNetworkUnavailableDialogAndLogout INSTANCE =
                new ShowProfileUpdateNetworkUnavailableDialogAndLogout();

        @Override
        public boolean equals(Object o) {
            // Because the class is final, instanceof here matches exactly this class and no
            // subclass.
            return this == o || o instanceof ShowProfileUpdateNetworkUnavailableDialogAndLogout;
        }

        @Override
        public int hashCode() {
            return -734800466;
        }

        @Override
        public String toString() {
            return "ShowProfileUpdateNetworkUnavailableDialogAndLogout";
        }
    }

    /**
     * Show the profile update success dialog.
     */
    final class ShowProfileUpdateSuccessDialog implements PreferredNameAction {
        public static final ShowProfileUpdateSuccessDialog INSTANCE = new ShowProfileUpdateSuccessDialog();

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof ShowProfileUpdateSuccessDialog;
        }

        @Override
        public int hashCode() {
            // A constant hash keeps every ShowProfileUpdateSuccessDialog instance in the same
            // bucket, matching equals.
            return -2123230686;
        }

        @Override
        public String toString() {
            return "ShowProfileUpdateSuccessDialog";
        }
    }
}
