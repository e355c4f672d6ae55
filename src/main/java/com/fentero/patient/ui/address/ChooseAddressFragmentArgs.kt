/*
 * Holds the navigation arguments for the choose-address screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn. A missing required key throws IllegalArgumentException. Only
 * chooseAddressType falls back to CHOOSE_ADDRESS when it is missing, and orderDetails may be
 * present but null.
 */
package com.fentero.patient.ui.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.patient.ui.address.ChooseAddressFragment.ChooseAddressType
import java.io.Serializable

/**
 * The constructor order differs from the order fromBundle reads keys, so positional calls must
 * follow this parameter list.
 */
data class ChooseAddressFragmentArgs(
		val personNumber: String,
		val navigateBackToDestinationId: Int,
		val orderDetails: OrderDetails?,
		val hasUserScheduledDelivery: Boolean,
		val chooseAddressType: ChooseAddressType = ChooseAddressType.CHOOSE_ADDRESS
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ChooseAddressFragmentArgs {
			// Sets the class loader so that Parcelable or Serializable values of these classes can
			// be unmarshalled from the bundle.
			bundle.classLoader = ChooseAddressFragmentArgs::class.java.classLoader
			val personNumber: String
			if (bundle.containsKey("personNumber")) {
				// A key that is present but holds null fails just as a missing key does.
				personNumber = bundle.getString("personNumber")
						?: throw IllegalArgumentException("Argument \"personNumber\" is marked as non-null but was passed a null value.")
			} else {
				throw IllegalArgumentException("Required argument \"personNumber\" is missing and does not have an android:defaultValue")
			}
			val chooseAddressType: ChooseAddressType
			if (bundle.containsKey("chooseAddressType")) {
				// Throws UnsupportedOperationException if the type implements neither Parcelable
				// nor Serializable.
				if (!Parcelable::class.java.isAssignableFrom(ChooseAddressType::class.java) && !Serializable::class.java.isAssignableFrom(ChooseAddressType::class.java)) {
					throw UnsupportedOperationException(ChooseAddressType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
				// A present but null value throws here, whereas an absent key gets the default
				// below.
				chooseAddressType = bundle.get("chooseAddressType") as ChooseAddressType?
						?: throw IllegalArgumentException("Argument \"chooseAddressType\" is marked as non-null but was passed a null value.")
			} else {
				chooseAddressType = ChooseAddressType.CHOOSE_ADDRESS
			}
			val navigateBackToDestinationId: Int
			if (bundle.containsKey("navigateBackToDestinationId")) {
				// When the key exists, getInt returns its stored int.
				navigateBackToDestinationId = bundle.getInt("navigateBackToDestinationId")
			} else {
				throw IllegalArgumentException("Required argument \"navigateBackToDestinationId\" is missing and does not have an android:defaultValue")
			}
			val orderDetails: OrderDetails?
			if (bundle.containsKey("orderDetails")) {
				if (!Parcelable::class.java.isAssignableFrom(OrderDetails::class.java) && !Serializable::class.java.isAssignableFrom(OrderDetails::class.java)) {
					throw UnsupportedOperationException(OrderDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
				// Unlike the other required arguments, a null value is accepted here, but the key
				// must still exist.
				orderDetails = bundle.get("orderDetails") as OrderDetails?
			} else {
				throw IllegalArgumentException("Required argument \"orderDetails\" is missing and does not have an android:defaultValue")
			}
			val hasUserScheduledDelivery: Boolean
			if (bundle.containsKey("hasUserScheduledDelivery")) {
				hasUserScheduledDelivery = bundle.getBoolean("hasUserScheduledDelivery")
			} else {
				throw IllegalArgumentException("Required argument \"hasUserScheduledDelivery\" is missing and does not have an android:defaultValue")
			}
			return ChooseAddressFragmentArgs(personNumber, navigateBackToDestinationId, orderDetails, hasUserScheduledDelivery, chooseAddressType)
		}
	}
}
