/*
 * Rebuilds the navigation argument for the reminder editor from a Bundle, where a ReminderTemplate
 * is required. fromBundle delegates to readArgs. readArgs checks three things in order: that the
 * key is present, that ReminderTemplate is Parcelable or Serializable, and that the stored value
 * is non-null. It throws on the first failure and builds the data class only when all three pass.
 */
package app.reminder.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.garraro.model.ReminderTemplate
import java.io.Serializable

/**
 * Arguments for [EditReminderFragment].
 */
data class EditReminderFragmentArgs(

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
        fun fromBundle(bundle: Bundle): EditReminderFragmentArgs = readArgs(bundle)

        @Suppress("UNCHECKED_CAST")
        private fun readArgs(bundle: Bundle): EditReminderFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read, so
            // the stored template's class can be resolved when the bundle is unpacked.
            bundle.classLoader = EditReminderFragmentArgs::class.java.classLoader
            // Only a missing key fails here. A key that is present but holds null passes and is
            // rejected by the null check further down.
            if (!bundle.containsKey("reminderTemplate")) {
                throw IllegalArgumentException("Required argument " +
                    "\"reminderTemplate\" is missing and does not have an " +
                    "android:defaultValue")
            }
            val reminderTemplate: ReminderTemplate?
            if (Parcelable::class.java.isAssignableFrom(ReminderTemplate::class.java) ||
                Serializable::class.java.isAssignableFrom(ReminderTemplate::class.java)) {
                // The cast is to a nullable type, so a stored null gets through. A stored value of
                // an unrelated type throws ClassCastException here instead.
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
            return EditReminderFragmentArgs(reminderTemplate)
        }
    }

}
