/*
 * Builds navigation actions for a ReminderTemplate. The edit action is a local NavDirections
 * class, and the details action delegates to ReminderDirections. The local action packs the
 * template into a Bundle under the key "reminderTemplate". Its equality and hash depend only on
 * that template.
 */
package app.reminder.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.navigation.ReminderDirections
import com.fentero.garraro.model.ReminderTemplate
import com.weltenia.medcopharmacy.R
import java.io.Serializable

abstract class ReminderNavigationDirections {

    companion object {
        fun toEditReminder(reminderTemplate: ReminderTemplate): NavDirections = ToEditReminderAction(reminderTemplate)

        fun toReminderDetails(reminderTemplate: ReminderTemplate): NavDirections =
            ReminderDirections.toReminderSetupFlow(reminderTemplate)
    }

    class ToEditReminderAction(val reminderTemplate: ReminderTemplate) : NavDirections {
        override val actionId: Int = R.id.toEditReminder

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments.
                val result = Bundle()
                // The check uses the declared class, so every instance takes the same branch.
                // Parcelable is tested first, so a type implementing both is stored with
                // putParcelable. If neither interface matches, reading arguments throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ReminderTemplate::class.java)) {
                    result.putParcelable("reminderTemplate", this.reminderTemplate as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReminderTemplate::class.java)) {
                    result.putSerializable(
                        "reminderTemplate",
                        this.reminderTemplate as Serializable,
                    )
                } else {
                    throw UnsupportedOperationException(ReminderTemplate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Two actions are equal when their templates are equal, which stays consistent with
         * hashCode using only the template.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToEditReminderAction) {
                return false
            } else {
                if (this.reminderTemplate != other.reminderTemplate) {
                    return false
                } else {
                    return true
                }
            }
        }

        override fun hashCode(): Int = reminderTemplate.hashCode()

        override fun toString(): String = "ToEditReminder(reminderTemplate=$reminderTemplate)"
    }
}
