/*
 * Holds the data for one scheduled reminder alarm and lets it travel in an Android Parcel.
 * writeToParcel writes the alarm id, NDC, pending intent id and date-time in that order. The
 * private parcel constructor reads them back in the same order, so the two must change together.
 * Equality and hash cover all four fields.
 */
package app.reminder2

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

class ReminderAlarm(
    private val alarmId: String,
    private val medicationNdc: String,
    private val pendingIntentId: Int,
    private val reminderDateTime: LocalDateTime
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(alarmId)
        dest.writeString(medicationNdc)
        dest.writeInt(pendingIntentId)
        // LocalDateTime is not Parcelable, so it is written as Serializable and cast back on read.
        dest.writeSerializable(reminderDateTime)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReminderAlarm) return false

        if (alarmId != other.alarmId) return false
        if (medicationNdc != other.medicationNdc) return false
        if (pendingIntentId != other.pendingIntentId) return false
        if (reminderDateTime != other.reminderDateTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alarmId.hashCode()
        result = 31 * result + medicationNdc.hashCode()
        result = 31 * result + pendingIntentId.hashCode()
        result = 31 * result + reminderDateTime.hashCode()
        return result
    }

    override fun toString() =
        "ReminderAlarm(alarmId=$alarmId, medicationNdc=$medicationNdc, pendingIntentId=$pendingIntentId, reminderDateTime=$reminderDateTime)"

    fun getAlarmId() = alarmId
    fun getMedicationNdc() = medicationNdc
    fun getPendingIntentId() = pendingIntentId
    fun getReminderDateTime() = reminderDateTime

    /**
     * Android looks up this companion through the CREATOR name when it unmarshals the class.
     */
    companion object CREATOR : Parcelable.Creator<ReminderAlarm> {
        override fun createFromParcel(parcel: Parcel): ReminderAlarm = ReminderAlarm(parcel)

        override fun newArray(size: Int): Array<ReminderAlarm?> = arrayOfNulls(size)
    }

    /**
     * The !! operators throw if a string field was written as null, which the non-null constructor
     * types rule out for objects written by writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readSerializable() as LocalDateTime
    )
}
