/*
 * Holds two stateless click events raised from the welcome screen, each a final class with a
 * shared INSTANCE. equals tests only the runtime type and hashCode is a constant. Any two values
 * of the same nested class therefore act as one value in comparisons, sets and map keys, while the
 * two classes never equal each other.
 */
package com.fentero.patient.ui.home.welcome;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WelcomeScreenEvent {

    final class SkipForNowClicked implements WelcomeScreenEvent {

        public static final SkipForNowClicked INSTANCE = new SkipForNowClicked();

        @NotNull
        @Override
        public String toString() {
            return "SkipForNowClicked";
        }

        @Override
        public int hashCode() {
            return -749690429;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false without a separate null
            // check.
            if (!(other instanceof SkipForNowClicked)) {
                return false;
            }
            return true;
        }
    }

    /**
     * This is a separate class from SkipForNowClicked with its own constant hash, and the
     * instanceof test keeps the two click events unequal.
     */
    final class UpdateAccountSettingsClicked implements WelcomeScreenEvent {

        public static final UpdateAccountSettingsClicked INSTANCE = new UpdateAccountSettingsClicked();

        @NotNull
        @Override
        public String toString() {
            return "UpdateAccountSettingsClicked";
        }

        @Override
        public int hashCode() {
            return 1594598616;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateAccountSettingsClicked)) {
                return false;
            }
            return true;
        }
    }
}
