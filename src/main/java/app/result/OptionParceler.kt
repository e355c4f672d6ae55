/*
 * Stores an Option<String> in a parcel as one nullable value, where Some writes its string and
 * None writes null; reading passes that value to of, so null comes back as None.
 */
package app.result

import android.os.Parcel
import kotlinx.parcelize.Parceler

object OptionParceler : Parceler<Option<String>> {
    fun read(parcel: Parcel): Option<String> {
        return of(parcel.readValue(ClassLoader.getSystemClassLoader()) as String?)
    }

    override fun create(parcel: Parcel) = read(parcel)

    override fun Option<String>.write(
        parcel: Parcel,
        flags: Int
    ) {
        when (this) {
            is Some<*> -> parcel.writeValue(value)
            None -> parcel.writeValue(null)
        }
    }
}
