package app.result

import android.os.Parcel

object OptionParceler {
    fun read(parcel: Parcel): Option<Any> {
        // Some(null) and None both write null, so both read back as None.
        return of(parcel.readValue(ClassLoader.getSystemClassLoader()))
    }

    fun Option<*>.write(
        parcel: Parcel,
        flags: Int
    ) {
        when (this) {
            is Some<*> -> parcel.writeValue(value)
            None -> parcel.writeValue(null)
        }
    }
}
