/*
 * Describes a stored payment method: an id, an optional credit card, an optional e-check, a
 * PaymentMode and an authorization limit, readable from JSON and parcelable. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so adding or reordering
 * a field means changing both.
 */
package com.fentero.patient.data.local.refill

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.CreditCard
import com.fentero.core.data.local.refill.PaymentMode
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PaymentMethod(
    val id: String,
    val creditCard: CreditCard?,
    val eCheck: ECheck?,
    val mode: PaymentMode,
    val authorizationLimit: BigDecimal
) : Parcelable {


    /**
     * creditCard goes through Parcel's own nullable parcelable handling, while eCheck uses an
     * explicit 0/1 flag followed by its fields; the limit comes back as a serialized BigDecimal,
     * which keeps its scale.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(PaymentMethod::class.java.classLoader),
        if(parcel.readInt() == 0) null else ECheck.CREATOR.createFromParcel(parcel),
        PaymentMode.valueOf(parcel.readString()!!),
        parcel.readSerializable() as BigDecimal
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(creditCard, flags)
        if(eCheck == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            eCheck.writeToParcel(parcel, flags)
        }
        // The mode is stored by name, so renaming a PaymentMode constant breaks the reading of
        // parcels written with the old name.
        parcel.writeString(mode.name)
        parcel.writeSerializable(authorizationLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This checks only creditCard and ignores mode; isEcheck checks eCheck on its own, so both or
     * neither can be true for one instance.
     */
    fun isCreditCard(): Boolean {
        return creditCard !=  null
    }

    fun isEcheck(): Boolean {
        return eCheck != null
    }

    enum class PaymentMethodType {
        CHECKING_ACCOUNT,
        CREDIT_CARD;
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            return PaymentMethod(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
