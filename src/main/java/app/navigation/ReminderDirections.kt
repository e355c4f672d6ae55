/*
 * Builds the NavDirections values for the reminder setup screens. Each destination with an
 * argument has its own class, while argument-free ones come from the companion as
 * ActionOnlyNavDirections. Every class writes its single value into a fresh Bundle under a fixed
 * key when arguments is read, and compares and hashes by that value alone. The companion functions
 * are the entry points and return the general NavDirections type.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fentero.garraro.model.ReminderTemplate
import com.weltenia.medcopharmacy.R
import java.io.Serializable

abstract class ReminderDirections private constructor() {
    /**
     * Carries a whole ReminderTemplate to the setup flow under the Bundle key reminderTemplate.
     */
    class ToReminderSetupFlow(val reminderTemplate: ReminderTemplate) : NavDirections {
        override val actionId: Int = R.id.toReminderSetupFlow
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The template's class decides the storage at run time: Parcelable first, then
                // Serializable, which any Java enum satisfies. A type that is neither makes every
                // read of arguments throw UnsupportedOperationException rather than return a
                // Bundle without the key.
                if (Parcelable::class.java.isAssignableFrom(ReminderTemplate::class.java)) {
                    result.putParcelable("reminderTemplate", this.reminderTemplate as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReminderTemplate::class.java)) {
                    result.putSerializable(
                        "reminderTemplate",
                        this.reminderTemplate as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(ReminderTemplate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ToReminderSetupFlow) return false

            if (reminderTemplate != other.reminderTemplate) return false
            return true
        }

        override fun hashCode(): Int {
            var result = reminderTemplate.hashCode()
            return result
        }

        override fun toString(): String {
            return "ToReminderSetupFlow(reminderTemplate=$reminderTemplate)"
        }
    }

    /**
     * ToReminderFrequency, ToReminderDisplayName and ToReminderTimes have the same shape and the
     * same Bundle key, isInEditMode; only their actionId tells them apart.
     */
    class ToReminderFrequency(val isInEditMode: Boolean) : NavDirections {
        override val actionId: Int = R.id.toReminderFrequency
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The flag is stored as a plain boolean, so the receiver must read it with the key
                // isInEditMode.
                result.putBoolean("isInEditMode", this.isInEditMode)
                return result
            }

        /**
         * Only the flag is compared. A ToReminderFrequency is never equal to a ToReminderTimes,
         * even with the same flag, because the is-check fails.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ToReminderFrequency) return false

            if (isInEditMode != other.isInEditMode) return false
            return true
        }

        /**
         * On the JVM, Boolean.hashCode returns 1231 for true and 1237 for false, so only two hash
         * values occur.
         */
        override fun hashCode(): Int {
            var result = isInEditMode.hashCode()
            return result
        }

        override fun toString(): String {
            return "ToReminderFrequency(isInEditMode=$isInEditMode)"
        }
    }

    class ToReminderDisplayName(val isInEditMode: Boolean) : NavDirections {
        override val actionId: Int = R.id.toReminderDisplayName
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isInEditMode", this.isInEditMode)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ToReminderDisplayName) return false

            if (isInEditMode != other.isInEditMode) return false
            return true
        }

        override fun hashCode(): Int {
            var result = isInEditMode.hashCode()
            return result
        }

        override fun toString(): String {
            return "ToReminderDisplayName(isInEditMode=$isInEditMode)"
        }
    }

    class ToReminderTimes(val isInEditMode: Boolean) : NavDirections {
        override val actionId: Int = R.id.toReminderTimes
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isInEditMode", this.isInEditMode)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ToReminderTimes) return false

            if (isInEditMode != other.isInEditMode) return false
            return true
        }

        override fun hashCode(): Int {
            var result = isInEditMode.hashCode()
            return result
        }

        override fun toString(): String {
            return "ToReminderTimes(isInEditMode=$isInEditMode)"
        }
    }

    /**
     * toReminderReview and toRemindersUsageTermsDialog send no arguments; the other factories just
     * wrap their parameter in the matching class.
     */
    companion object {
        fun toReminderReview(): NavDirections = ActionOnlyNavDirections(R.id.toReminderReview)

        fun toRemindersUsageTermsDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.showRemindersUsageTermsDialog)

        fun toReminderFrequency(isInEditMode: Boolean): NavDirections =
            ReminderDirections.ToReminderFrequency(isInEditMode)

        fun toReminderDisplayName(isInEditMode: Boolean): NavDirections =
            ReminderDirections.ToReminderDisplayName(isInEditMode)

        fun toReminderTimes(isInEditMode: Boolean): NavDirections =
            ReminderDirections.ToReminderTimes(isInEditMode)

        fun toReminderSetupFlow(reminderTemplate: ReminderTemplate): NavDirections =
            ReminderDirections.ToReminderSetupFlow(reminderTemplate)
    }
}
