/*
 * Wraps an operation's result as one of three Parcelable cases: completion with no data, a carried
 * value, or a failure holding an ApiError. Each case writes its own fields to a Parcel and reads
 * them back through its own CREATOR, so a parcel must be read by the CREATOR of the case that
 * wrote it. The companion builds each case.
 */
package app.core.error

import android.os.Parcel
import android.os.Parcelable

sealed class Outcome<out T> : Parcelable {

    class Done : Outcome<Nothing>() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a marker int that createFromParcel reads and discards, keeping writes and
            // reads in step.
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Done> =
                object : Parcelable.Creator<Done> {
                    override fun createFromParcel(parcel: Parcel): Done {
                        parcel.readInt()
                        return Done()
                    }

                    override fun newArray(size: Int): Array<Done?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    class Value<out T>(val value: T) : Outcome<T>() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value must be Parcelable at runtime, or this cast throws ClassCastException
            // while writing.
            dest.writeParcelable(value as Parcelable, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Value<*>> =
                object : Parcelable.Creator<Value<*>> {
                    override fun createFromParcel(parcel: Parcel): Value<*> {
                        // Restores the value with this class's loader, typed as Parcelable
                        // whatever type was written.
                        return Value<Parcelable>(parcel.readParcelable<Parcelable>(Value::class.java.classLoader)!!)
                    }

                    override fun newArray(size: Int): Array<Value<*>?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    class Failure(val error: ApiError) : Outcome<Nothing>() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes only ApiError's own fields in its order, which ApiError.CREATOR then reads
            // back.
            error.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Failure> = object : Parcelable.Creator<Failure> {
                override fun createFromParcel(parcel: Parcel): Failure {
                    return Failure(ApiError.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<Failure?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {

        /**
         * Builds a new Done each call, and Done keeps identity equality, so two are never equal.
         */
        fun done(): Done = Done()

        fun failure(error: ApiError): Failure {
            return Failure(error)
        }

        fun <T> value(value: T): Value<T> {
            return Value(value)
        }
    }
}
