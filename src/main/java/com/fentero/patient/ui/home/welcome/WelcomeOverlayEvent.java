/*
 * Defines two stateless welcome-overlay events, each a final class with a shared INSTANCE
 * singleton. A consumer can compare an event against INSTANCE or test its nested type. equals
 * accepts any object of the same nested class, and hashCode returns a fixed constant. So a
 * separately constructed copy still matches the singleton and falls into the same hash bucket.
 */
package com.fentero.patient.ui.home.welcome;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WelcomeOverlayEvent {

    /**
     * Event to close the modal overlay
     */
    final class DismissOverlay implements WelcomeOverlayEvent {

        public static final DismissOverlay INSTANCE = new DismissOverlay();

        @NotNull
        @Override
        public String toString() {
            return "DismissOverlay";
        }

        @Override
        public int hashCode() {
            // A fixed value keeps hashCode consistent with equals, because every DismissOverlay
            // equals every other one.
            return 1711425332;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DismissOverlay)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Event to navigate to the settings screen
     */
    final class NavigateToSettings implements WelcomeOverlayEvent {

        public static final NavigateToSettings INSTANCE = new NavigateToSettings();

        @NotNull
        @Override
        public String toString() {
            return "NavigateToSettings";
        }

        @Override
        public int hashCode() {
            return -1557618211;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToSettings)) {
                return false;
            }
            return true;
        }
    }
}
