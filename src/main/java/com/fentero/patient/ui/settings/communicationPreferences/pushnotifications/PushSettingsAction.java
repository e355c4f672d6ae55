/*
 * Models the push-notification settings actions as a family of final classes under one marker
 * interface. These cover permission prompt steps, opening and closing the instructions dialog,
 * going to and returning from device settings, preference changes and saves, and exits. Eleven of
 * the types carry no data, expose one shared INSTANCE, and use equality by class with a constant
 * hashCode. The other two, ChangeNotificationsPreference and SaveNotificationPreference, wrap a
 * single boolean and compare by that value. Two ChangeNotificationsPreference(true) objects are
 * therefore equal, so any consumer that drops values equal to the previous one would treat a
 * repeated request as no change.
 */
package com.fentero.patient.ui.settings.communicationPreferences.pushnotifications;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The interface declares no methods. Grouping the classes under it lets a handler take one
 * parameter type and branch with instanceof.
 */
public interface PushSettingsAction {
    /**
     * The class declares no constructor, so another instance can still be made with new, but
     * equals treats it as the same value as INSTANCE.
     */
    final class ShowRuntimePermission implements PushSettingsAction {

        public static final ShowRuntimePermission INSTANCE = new ShowRuntimePermission();

        @NotNull
        @Override
        public String toString() {
            return "ShowRuntimePermission";
        }

        @Override
        public int hashCode() {
            // One fixed value for the whole class satisfies the equals and hashCode contract,
            // because every ShowRuntimePermission equals every other.
            return 1126955797;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // instanceof returns false for null and for the other action types, so equals(null) is
            // false without an explicit null test.
            if (!(other instanceof ShowRuntimePermission)) {
                return false;
            }
            return true;
        }
    }

    final class ShowInstructionsDialog implements PushSettingsAction {

        public static final ShowInstructionsDialog INSTANCE = new ShowInstructionsDialog();

        @NotNull
        @Override
        public String toString() {
            return "ShowInstructionsDialog";
        }

        @Override
        public int hashCode() {
            return -293310017;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowInstructionsDialog)) {
                return false;
            }
            return true;
        }
    }

    /**
     * This is not the same type as PushSettingsNavEvent.CloseInstructionsDialog despite the shared
     * simple name. The instanceof test in equals keeps the two unequal, and code that refers to
     * both must qualify at least one of them.
     */
    final class CloseInstructionsDialog implements PushSettingsAction {

        public static final CloseInstructionsDialog INSTANCE = new CloseInstructionsDialog();

        @NotNull
        @Override
        public String toString() {
            return "CloseInstructionsDialog";
        }

        @Override
        public int hashCode() {
            return 1547197808;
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
     * AcceptRuntimePermission and DenyRuntimePermission are separate classes rather than one class
     * holding a boolean, so each answer has its own INSTANCE and hash constant.
     */
    final class AcceptRuntimePermission implements PushSettingsAction {

        public static final AcceptRuntimePermission INSTANCE = new AcceptRuntimePermission();

        @NotNull
        @Override
        public String toString() {
            return "AcceptRuntimePermission";
        }

        @Override
        public int hashCode() {
            return -1602547286;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AcceptRuntimePermission)) {
                return false;
            }
            return true;
        }
    }

    final class DenyRuntimePermission implements PushSettingsAction {

        public static final DenyRuntimePermission INSTANCE = new DenyRuntimePermission();

        @NotNull
        @Override
        public String toString() {
            return "DenyRuntimePermission";
        }

        @Override
        public int hashCode() {
            return -1966508058;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DenyRuntimePermission)) {
                return false;
            }
            return true;
        }
    }

    final class NavigateToDeviceSettingsScreen implements PushSettingsAction {

        public static final NavigateToDeviceSettingsScreen INSTANCE = new NavigateToDeviceSettingsScreen();

        @NotNull
        @Override
        public String toString() {
            return "NavigateToDeviceSettingsScreen";
        }

        @Override
        public int hashCode() {
            return -159758362;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToDeviceSettingsScreen)) {
                return false;
            }
            return true;
        }
    }

    /**
     * NavigateToDeviceSettingsScreen and NavigateBackFromDeviceSettings are distinct types, so a
     * handler can tell leaving for device settings from coming back without reading any data.
     */
    final class NavigateBackFromDeviceSettings implements PushSettingsAction {

        public static final NavigateBackFromDeviceSettings INSTANCE = new NavigateBackFromDeviceSettings();

        @NotNull
        @Override
        public String toString() {
            return "NavigateBackFromDeviceSettings";
        }

        @Override
        public int hashCode() {
            return -1072029040;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateBackFromDeviceSettings)) {
                return false;
            }
            return true;
        }
    }

    final class LaunchedDeviceSettingsFromInstructions implements PushSettingsAction {

        public static final LaunchedDeviceSettingsFromInstructions INSTANCE = new LaunchedDeviceSettingsFromInstructions();

        @NotNull
        @Override
        public String toString() {
            return "LaunchedDeviceSettingsFromInstructions";
        }

        @Override
        public int hashCode() {
            return 2085741551;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LaunchedDeviceSettingsFromInstructions)) {
                return false;
            }
            return true;
        }
    }

    /**
     * This class is distinct from AcceptRuntimePermission: equals uses instanceof on each final
     * class, so the two never compare equal even though neither carries data.
     */
    final class AcceptPermissionsFromDeviceSettings implements PushSettingsAction {

        public static final AcceptPermissionsFromDeviceSettings INSTANCE = new AcceptPermissionsFromDeviceSettings();

        @NotNull
        @Override
        public String toString() {
            return "AcceptPermissionsFromDeviceSettings";
        }

        @Override
        public int hashCode() {
            return 1718592490;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AcceptPermissionsFromDeviceSettings)) {
                return false;
            }
            return true;
        }
    }

    /**
     * This action carries data, so unlike the singletons it is created with new for each use, and
     * equality depends on the field as well as the class.
     */
    final class ChangeNotificationsPreference implements PushSettingsAction {
        /**
         * The field is public and final, so readers may use it or the getter below. It cannot
         * change after construction, which keeps hashCode stable while the value sits in a set or
         * map.
         */
        public final boolean selectedPreferenceOption;

        /**
         * A primitive boolean cannot be null and both values are accepted, so no validation is
         * needed.
         */
        public ChangeNotificationsPreference(boolean selectedPreferenceOption) {
            this.selectedPreferenceOption = selectedPreferenceOption;
        }

        /**
         * Returns the same value as the public field; the two access paths cannot drift apart
         * because the field is final.
         */
        public final boolean getSelectedPreferenceOption() {
            return this.selectedPreferenceOption;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChangeNotificationsPreference)) {
                return false;
            }
            // The cast cannot fail here because the instanceof test above has already passed.
            ChangeNotificationsPreference that = (ChangeNotificationsPreference) other;
            // Two instances are equal exactly when their booleans match. For example, new
            // ChangeNotificationsPreference(true) equals another built with true but not one built
            // with false.
            return this.selectedPreferenceOption == that.selectedPreferenceOption;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode yields 1231 for true and 1237 for false, so equal instances share a
            // hash as the contract requires.
            return Boolean.hashCode(this.selectedPreferenceOption);
        }

        @NotNull
        @Override
        public String toString() {
            // For example, new ChangeNotificationsPreference(false).toString() returns
            // "ChangeNotificationsPreference(selectedPreferenceOption=false)", with the closing
            // parenthesis appended as a char.
            return "ChangeNotificationsPreference(selectedPreferenceOption=" + this.selectedPreferenceOption + ')';
        }
    }

    /**
     * This has the same shape as ChangeNotificationsPreference but is a separate class. The
     * instanceof test in equals means a save and a change carrying the same boolean never compare
     * equal.
     */
    final class SaveNotificationPreference implements PushSettingsAction {
        public final boolean selectedPreferenceOption;

        public SaveNotificationPreference(boolean selectedPreferenceOption) {
            this.selectedPreferenceOption = selectedPreferenceOption;
        }

        public final boolean getSelectedPreferenceOption() {
            return this.selectedPreferenceOption;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // Rejects null and ChangeNotificationsPreference alike, even though that class holds a
            // field with the same name and type.
            if (!(other instanceof SaveNotificationPreference)) {
                return false;
            }
            SaveNotificationPreference that = (SaveNotificationPreference) other;
            // Only the boolean is compared, so with no other fields two saves of true are
            // indistinguishable.
            return this.selectedPreferenceOption == that.selectedPreferenceOption;
        }

        @Override
        public int hashCode() {
            // Uses the same 1231 and 1237 values as ChangeNotificationsPreference, so a change and
            // a save with the same flag hash alike. This is allowed because equals still tells
            // them apart.
            return Boolean.hashCode(this.selectedPreferenceOption);
        }

        @NotNull
        @Override
        public String toString() {
            // Yields, for example, "SaveNotificationPreference(selectedPreferenceOption=true)".
            return "SaveNotificationPreference(selectedPreferenceOption=" + this.selectedPreferenceOption + ')';
        }
    }

    //dismisses full screen dialog
    final class DismissFullScreenDialog implements PushSettingsAction {

        /**
         * This is the shared instance of a no-data action; because equality is by class, it
         * matches any other DismissFullScreenDialog.
         */
        public static final DismissFullScreenDialog INSTANCE = new DismissFullScreenDialog();

        @NotNull
        @Override
        public String toString() {
            return "DismissFullScreenDialog";
        }

        @Override
        public int hashCode() {
            return -1527138888;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DismissFullScreenDialog)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Like the other singletons, this action relies on the type test in equals and a fixed
     * hashCode, and it holds no state that could differ between uses.
     */
    final class ExitNotificationPreferencesScreen implements PushSettingsAction {

        public static final ExitNotificationPreferencesScreen INSTANCE = new ExitNotificationPreferencesScreen();

        @NotNull
        @Override
        public String toString() {
            return "ExitNotificationPreferencesScreen";
        }

        @Override
        public int hashCode() {
            return 244756390;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExitNotificationPreferencesScreen)) {
                return false;
            }
            return true;
        }
    }
}
