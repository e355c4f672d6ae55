package app.reminder.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for [ReminderDisplayNameFragment].
 */
data class ReminderDisplayNameFragmentArgs(

    /**
     * True to show the edit mode.
     */
    val isInEditMode: Boolean

) : NavArgs {

    companion object {

        /**
         * Creates instances from a [Bundle].
         *
         * @param bundle The bundle.
         * @return A new instance.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReminderDisplayNameFragmentArgs = readArgs(bundle)

        private fun readArgs(bundle: Bundle): ReminderDisplayNameFragmentArgs {
            bundle.classLoader = ReminderDisplayNameFragmentArgs::class.java.classLoader
            // getBoolean returns false for an absent key, so presence is checked first to tell
            // "missing" apart from false.
            if (!bundle.containsKey("isInEditMode")) {
                throw IllegalArgumentException("Required argument " +
                    "\"isInEditMode\" is missing and does not have an android:defaultValue")
            }
            val isInEditMode = bundle.getBoolean("isInEditMode")
            return ReminderDisplayNameFragmentArgs(isInEditMode)
        }
    }

    /**
     * Converts [ReminderDisplayNameFragmentArgs] to a [Bundle].
     *
     * @return A [Bundle].
     */
    fun toBundle(): Bundle {
        // This uses the same key that readArgs reads, so toBundle and fromBundle round-trip.
        val result = Bundle()
        result.putBoolean("isInEditMode", this.isInEditMode)
        return result
    }

}
