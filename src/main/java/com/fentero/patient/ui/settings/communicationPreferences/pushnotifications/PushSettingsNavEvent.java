/*
 * Lists the navigation and dialog events of the push-notification settings flow as stateless final
 * classes, each with a shared INSTANCE. None carries data, so each event is identified only by its
 * class. equals is an instanceof test and hashCode a fixed per-class constant, so any two objects
 * of the same class behave as one value. These types are separate from PushSettingsAction even
 * where names repeat, so an action never equals a navigation event.
 */
package com.fentero.patient.ui.settings.communicationPreferences.pushnotifications;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The interface declares no methods and serves as the common parameter type for the seven event
 * classes below.
 */
public interface PushSettingsNavEvent {
    final class ShowNotificationInstructionScreen implements PushSettingsNavEvent {

        public static final ShowNotificationInstructionScreen INSTANCE = new ShowNotificationInstructionScreen();

        @NotNull
        @Override
        public String toString() {
            return "ShowNotificationInstructionScreen";
        }

        @Override
        public int hashCode() {
            // A fixed per-class hash is consistent with an equals that treats every instance of
            // this class as equal.
            return -2102710879;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // instanceof rejects null and every other PushSettingsNavEvent class, so the identity
            // check above is only a fast path.
            if (!(other instanceof ShowNotificationInstructionScreen)) {
                return false;
            }
            return true;
        }
    }

    final class HandleNotificationPreferenceSwitchOn implements PushSettingsNavEvent {

        public static final HandleNotificationPreferenceSwitchOn INSTANCE = new HandleNotificationPreferenceSwitchOn();

        @NotNull
        @Override
        public String toString() {
            return "HandleNotificationPreferenceSwitchOn";
        }

        @Override
        public int hashCode() {
            return 804057522;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HandleNotificationPreferenceSwitchOn)) {
                return false;
            }
            return true;
        }
    }

    final class NavigateBack implements PushSettingsNavEvent {

        /**
         * This INSTANCE can be reused freely; another one created with new would still equal it,
         * since equality only looks at the class.
         */
        public static final NavigateBack INSTANCE = new NavigateBack();

        @NotNull
        @Override
        public String toString() {
            return "NavigateBack";
        }

        @Override
        public int hashCode() {
            return -276450327;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateBack)) {
                return false;
            }
            return true;
        }
    }

    /**
     * toString returns the class name alone because there are no fields to print.
     */
    final class ShowDiscardChangesDialog implements PushSettingsNavEvent {

        public static final ShowDiscardChangesDialog INSTANCE = new ShowDiscardChangesDialog();

        @NotNull
        @Override
        public String toString() {
            return "ShowDiscardChangesDialog";
        }

        @Override
        public int hashCode() {
            return 503621883;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowDiscardChangesDialog)) {
                return false;
            }
            return true;
        }
    }

    final class ShowRuntimePermissionDialog implements PushSettingsNavEvent {

        public static final ShowRuntimePermissionDialog INSTANCE = new ShowRuntimePermissionDialog();

        @NotNull
        @Override
        public String toString() {
            return "ShowRuntimePermissionDialog";
        }

        @Override
        public int hashCode() {
            return -1687906783;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowRuntimePermissionDialog)) {
                return false;
            }
            return true;
        }
    }

    /**
     * This class shares its simple name with PushSettingsAction.CloseInstructionsDialog but is a
     * different class. equals here returns false for that action, and code importing both must
     * qualify one.
     */
    final class CloseInstructionsDialog implements PushSettingsNavEvent {

        public static final CloseInstructionsDialog INSTANCE = new CloseInstructionsDialog();

        @NotNull
        @Override
        public String toString() {
            return "CloseInstructionsDialog";
        }

        @Override
        public int hashCode() {
            return 1866581204;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CloseInstructionsDialog)) {
                return false;
            }
            return true;
        }
    }

    /**
     * This is a separate type from PushSettingsAction.NavigateToDeviceSettingsScreen, whose name
     * differs only by a suffix, and the two never compare equal.
     */
    final class NavigateToDeviceSettings implements PushSettingsNavEvent {

        public static final NavigateToDeviceSettings INSTANCE = new NavigateToDeviceSettings();

        @NotNull
        @Override
        public String toString() {
            return "NavigateToDeviceSettings";
        }

        @Override
        public int hashCode() {
            return 1184443382;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToDeviceSettings)) {
                return false;
            }
            return true;
        }
    }
}
