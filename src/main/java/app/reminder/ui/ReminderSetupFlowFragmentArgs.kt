/*
 * Rebuilds the navigation argument for the reminder setup flow from a Bundle, where a
 * ReminderTemplate is required. fromBundle delegates to readArgs. readArgs rejects a missing key,
 * a template type that is neither Parcelable nor Serializable, and a null stored value, in that
 * order. Only when all checks pass does it construct the data class.
 */
package app.reminder.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.garraro.model.ReminderTemplate
import java.io.Serializable

/**
 * Arguments for [ReminderSetupFlowFragment].
 */
data class ReminderSetupFlowFragmentArgs(

    /**
     * The reminder template.
     */
    val reminderTemplate: ReminderTemplate

) : NavArgs {

    companion object {

        const val STABLE = 8

        /**
         * Creates instances from a [Bundle].
         *
         * @param bundle The bundle.
         * @return A new instance.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReminderSetupFlowFragmentArgs = readArgs(bundle)

        @Suppress("UNCHECKED_CAST")
        private fun readArgs(bundle: Bundle): ReminderSetupFlowFragmentArgs {
            // Assigns this class's loader to the bundle before reading, so the template's class
            // can be found when the bundle contents are unpacked.
            bundle.classLoader = ReminderSetupFlowFragmentArgs::class.java.classLoader
            // Only an absent key throws here. A key stored with a null value passes this check and
            // is caught by the later null check.
            if (!bundle.containsKey("reminderTemplate")) {
                throw IllegalArgumentException("Required argument " +
                    "\"reminderTemplate\" is missing and does not have an " +
                    "android:defaultValue")
            }
            val reminderTemplate: ReminderTemplate?
            if (Parcelable::class.java.isAssignableFrom(ReminderTemplate::class.java) ||
                Serializable::class.java.isAssignableFrom(ReminderTemplate::class.java)) {
                // The nullable cast lets a stored null through. A stored object of any other type
                // throws ClassCastException at this point.
                reminderTemplate = bundle.get("reminderTemplate") as ReminderTemplate?
            } else {
                throw UnsupportedOperationException(
                    ReminderTemplate::class.java.name + " must implement " +
                        "Parcelable or Serializable or must be an Enum."
                )
            }
            if (reminderTemplate == null) {
                throw IllegalArgumentException("Argument \"reminderTemplate\" " +
                    "is marked as non-null but was passed a null value.")
            }
            return ReminderSetupFlowFragmentArgs(reminderTemplate)
        }
    }

}
