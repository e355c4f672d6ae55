/*
 * Holds one medication reminder schedule for a patient and carries it between Android components
 * as a Parcelable. Derived values give a display name that falls back to a masked medication name,
 * and the span in days of the repeat interval. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them.
 */
package com.fentero.garraro.model

import android.os.Parcel
import android.os.Parcelable
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime

data class ReminderTemplate(
    val patientId: String = "",
    val templateId: String = "",
    val templateRevisionId: String = "",
    val medicationNdc: String = "",
    val medicationName: String = "",
    var medicationNickname: String = medicationName,
    val medicationStrength: String = "",
    var startDate: LocalDate = LocalDate.now(),
    var endDate: LocalDate? = null,
    var timesOfDay: List<LocalTime> = listOf(),
    var daysOfWeek: Set<DayOfWeek> = setOf(),
    var frequencyType: FrequencyType = FrequencyType.NONE,
    var frequency: Int = 0,
    var active: Boolean = true
): Parcelable {
    /**
     * An empty string stands for a template without an id.
     */
    fun hasTemplateId() = templateId != ""

    val maskedMedicationName: String
        get() {
            // Keeps only the last character followed by five asterisks, so "Aspirin" becomes
            // "n*****" and an empty name gives just "*****".
            val last = medicationName.lastOrNull()
            val maskedComponent = "*****"
            return "${last ?: ""}$maskedComponent"
        }

    val displayName: String
        get() = if (medicationNickname.isNotEmpty()) medicationNickname else maskedMedicationName


    /**
     * periodDays is the length in days of one unit of the interval; each OTHER_ variant uses the
     * same unit as its plain counterpart.
     */
    enum class FrequencyType(val code: Int, val periodDays: Int) {
        NONE(0, 0),
        DAILY(1, 1),
        WEEKLY(2, 7),
        MONTHLY(3, 30),
        OTHER_DAYS(4, 1),
        OTHER_WEEKS(5, 7),
        OTHER_MONTHS(6, 30),
    }

    /**
     * Counts frequency units of periodDays each: WEEKLY with frequency 2 gives 14, MONTHLY counts
     * 30 days per month, and NONE always gives 0.
     */
    val totalDays: Int
        get() = frequency * frequencyType.periodDays

    /**
     * Reads values back in writeToParcel's order; the string reads are asserted non-null because
     * every string field written is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as LocalDate,
        parcel.readSerializable() as LocalDate?,
        ArrayList<LocalTime>().also {
            val size = parcel.readInt()
            for (i in 0 until size) {
                it.add(parcel.readSerializable() as LocalTime)
            }
        },
        LinkedHashSet<DayOfWeek>().also {
            // Days arrive as enum names, and the LinkedHashSet keeps them in the order they were
            // written.
            val size = parcel.readInt()
            for (i in 0 until size) {
                it.add(DayOfWeek.valueOf(parcel.readString()!!))
            }
        },
        FrequencyType.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(patientId)
        parcel.writeString(templateId)
        parcel.writeString(templateRevisionId)
        parcel.writeString(medicationNdc)
        parcel.writeString(medicationName)
        parcel.writeString(medicationNickname)
        parcel.writeString(medicationStrength)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        // Lists and sets are prefixed with their size so the reader knows how many items follow.
        parcel.writeInt(timesOfDay.size)
        for (time in timesOfDay) {
            parcel.writeSerializable(time)
        }
        parcel.writeInt(daysOfWeek.size)
        for (day in daysOfWeek) {
            parcel.writeString(day.name)
        }
        parcel.writeString(frequencyType.name)
        parcel.writeInt(frequency)
        parcel.writeInt(if (active) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, which this named
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<ReminderTemplate> {
        override fun createFromParcel(parcel: Parcel) = ReminderTemplate(parcel)
        override fun newArray(size: Int): Array<ReminderTemplate?> = arrayOfNulls(size)
    }
}
