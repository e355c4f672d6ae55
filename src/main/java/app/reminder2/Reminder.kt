/*
 * Models one medication reminder occurrence with three exclusive flags: overdue, dismissed and
 * snoozed. Turning any flag on through its setter turns the other two off, so at most one flag is
 * true. Sorting puts active reminders before dismissed or snoozed ones, and within each group
 * orders them by time, then by case-insensitive name. Equality and hash use the six constructor
 * values and ignore the flags.
 */
package app.reminder2

import java.time.LocalDateTime

class Reminder(
    val dateTime: LocalDateTime,
    val name: String,
    val nickname: String,
    val strength: String,
    val templateId: String,
    val templateRevisionId: String
) : Comparable<Reminder> {
    private var overdue = false
    private var dismissed = false
    private var snoozed = false

    /**
     * Overdue counts as active here, so a dismissed 8:00 reminder sorts after an active 9:00 one.
     * This can return 0 for reminders that are not equal, such as ones with the same time and
     * names that differ only in case.
     */
    fun compareReminders(other: Reminder) = if ((dismissed || snoozed) && (other.dismissed || other.snoozed)) {
        when {
            dateTime.isBefore(other.dateTime) -> -1
            dateTime.isAfter(other.dateTime) -> 1
            else -> name.compareTo(other.name, ignoreCase = true)
        }
    } else if (dismissed || snoozed) {
        1
    } else if (other.dismissed || other.snoozed) {
        -1
    } else when {
        dateTime.isBefore(other.dateTime) -> -1
        dateTime.isAfter(other.dateTime) -> 1
        else -> name.compareTo(other.name, ignoreCase = true)
    }

    override fun compareTo(other: Reminder) = compareReminders(other)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Reminder) return false

        if (dateTime != other.dateTime) return false
        if (name != other.name) return false
        if (nickname != other.nickname) return false
        if (strength != other.strength) return false
        if (templateId != other.templateId) return false
        if (templateRevisionId != other.templateRevisionId) return false

        return true
    }

    override fun hashCode() =
        ((((dateTime.hashCode() * 31 + name.hashCode()) * 31 + nickname.hashCode()) * 31 + strength.hashCode()) * 31 + templateId.hashCode()) * 31 + templateRevisionId.hashCode()

    override fun toString() =
        "Reminder(dateTime=$dateTime, name=$name, nickname=$nickname, strength=$strength, templateId=$templateId, templateRevisionId=$templateRevisionId)"

    companion object {
        /**
         * The time is taken at the moment of the call.
         */
        fun createEmpty() = Reminder(LocalDateTime.now(), "", "", "", "", "")
    }

    fun isOverdue() = overdue
    fun isDismissed() = dismissed
    fun isSnoozed() = snoozed

    /**
     * Setting false never cascades, so the order of these three calls does not matter.
     */
    fun clearFlags() {
        setOverdue(false)
        setSnoozed(false)
        setDismissed(false)
    }

    /**
     * A future time only clears overdue and leaves the other flags unchanged; a past time sets
     * overdue and clears the other two.
     */
    fun refreshOverdue() = setOverdue(dateTime.isBefore(LocalDateTime.now()))

    /**
     * The setters cascade only on true, so the recursion ends after one level.
     */
    fun setOverdue(overdue: Boolean) {
        this.overdue = overdue

        if (overdue) {
            setSnoozed(false)
            setDismissed(false)
        }
    }

    fun setDismissed(dismissed: Boolean) {
        this.dismissed = dismissed

        if (dismissed) {
            setSnoozed(false)
            setOverdue(false)
        }
    }

    fun setSnoozed(snoozed: Boolean) {
        this.snoozed = snoozed

        if (snoozed) {
            setDismissed(false)
            setOverdue(false)
        }
    }
}
