/*
 * Defines the screen-state updates for the Preferred Name screen. The only one defined here is
 * ShowEditButton, a stateless singleton whose equals matches any instance of its type and whose
 * hashCode is a fixed constant consistent with that.
 */
package com.fentero.patient.ui.settings.preferredName;

/**
 * Preferred Name screen UI/app state updates.
 */
public interface PreferredNameScreenAction {

    /**
     * Show the edit button.
     */
    final class ShowEditButton implements PreferredNameScreenAction {
        public static final ShowEditButton INSTANCE = new ShowEditButton();

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof ShowEditButton;
        }

        @Override
        public int hashCode() {
            return -1561305253;
        }

        @Override
        public String toString() {
            return "ShowEditButton";
        }
    }
}
