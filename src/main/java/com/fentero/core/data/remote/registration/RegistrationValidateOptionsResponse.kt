/*
 * Carries validation options and the first name on record, and can be read from JSON or passed
 * through an Android Parcel. writeToParcel and Creator must keep the same field order: the list
 * size, then each option by name, then the first name.
 */
package com.fentero.core.data.remote.registration

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class RegistrationValidateOptionsResponse(
    val options: List<ValidationOption>,
    val firstNameInRecord: String?,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
      writeInt(options.size)
      options.forEach {
        writeString(it.name)
      }
      writeString(firstNameInRecord)
    }

  class Creator : Parcelable.Creator<RegistrationValidateOptionsResponse> {
    override fun createFromParcel(parcel: Parcel): RegistrationValidateOptionsResponse = parcel.run {
        val size = readInt()
        val listOptions = ArrayList<ValidationOption>(size)
        for (i in 0 until size) {
            // Options are rebuilt from their names with valueOf, so a null string or a name that
            // matches no constant throws.
            listOptions.add(ValidationOption.valueOf(readString()!!)
            )}
        val name = readString()
        RegistrationValidateOptionsResponse(
            options = listOptions,
            firstNameInRecord = name,
        )}

    override fun newArray(size: Int): Array<RegistrationValidateOptionsResponse?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RegistrationValidateOptionsResponse> = Creator()
  }
}
