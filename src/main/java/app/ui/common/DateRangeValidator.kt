package app.ui.common

import android.os.Parcel
import android.os.Parcelable
import app.logging.Logger
import app.navigation3.localDateToEpochMillis
import com.google.android.material.datepicker.CalendarConstraints
import java.time.LocalDate

/**
 * Validator which uses a min and max date to define a valid range of dates for a given calendar
 * constraint.
 */
internal class DateRangeValidator(
    private val minDate: LocalDate?,
    private val maxDate: LocalDate?,
) : CalendarConstraints.DateValidator {

    /**
     * Returns true if the given date is after the min date (or if there is no min date) and is
     * before the max date (or if there is no max date). Otherwise, returns false.
     */
    override fun isValid(dateMillis: Long): Boolean {
        // A null bound becomes Long.MIN_VALUE or Long.MAX_VALUE, leaving that end of the range
        // open.
        try {
            val minLong = minDate?.localDateToEpochMillis() ?: Long.MIN_VALUE
            val maxLong = maxDate?.localDateToEpochMillis() ?: Long.MAX_VALUE

            // Both bounds are inclusive, so the min and max dates themselves are valid.
            return dateMillis in minLong..maxLong
        } catch (ae: ArithmeticException) {
            Logger.instance.d(ae)
            return false
        }
    }

    /**
     * Equality and hashCode both use only minDate and maxDate, so they stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateRangeValidator) return false

        if (minDate != other.minDate) return false
        if (maxDate != other.maxDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = minDate?.hashCode() ?: 0
        result = 31 * result + (maxDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DateRangeDateValidator(minDate=$minDate, maxDate=$maxDate)"
    }

    override fun describeContents(): Int = 0

    /**
     * Writes min then max. createFromParcel must read them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(minDate)
        dest.writeSerializable(maxDate)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DateRangeValidator> {

            override fun createFromParcel(parcel: Parcel): DateRangeValidator {
                // Reads minDate first, then maxDate. A null bound written as null reads back as
                // null.
                return DateRangeValidator(
                    parcel.readSerializable() as LocalDate?,
                    parcel.readSerializable() as LocalDate?
                )
            }

            override fun newArray(size: Int): Array<DateRangeValidator?> = arrayOfNulls(size)
        }
    }
}
