/*
 * Drives a RecyclerView list of exactly four rows: a shipping header, then either the shipping
 * address or an "add" row, then a temporary header, then either the temporary address or an "add"
 * row. getItemViewType decides each content row by scanning the address list for that type.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder maps the position back to
 * a type through addressTypeForPosition. Clicks leave through the CallCustomerService listener
 * passed in. Selecting an existing row first records it as selectedAddress and rebinds every row,
 * so only the row of that type shows the checkmark.
 */
package com.fentero.patient.ui.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.DateFormatter
import app.ui.binding.ChooseAddressAddNewBinding
import app.ui.binding.ChooseAddressHeaderBinding
import app.ui.binding.ChooseAddressViewHolderExistingBinding
import app.ui.hide
import app.ui.makeInvisible
import app.ui.show
import app.ui.text.getThemeAttrData
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.Address.AddressType
import com.weltenia.medcopharmacy.R

/**
 * The constructor copies sourceAddressList with toMutableList, so later changes to the caller's
 * list are not seen by this adapter.
 */
class AddressListAdapter(
	private val chooseAddressItemClickListener: CallCustomerService,
	sourceAddressList: List<Address>,
	selectedAddress: Address?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	companion object {
		/**
		 * getItemCount always returns this, so positions 0 to 3 are the only ones bound, which
		 * keeps addressTypeForPosition from reaching its error branch.
		 */
		private const val SIZE = 4

		// view types
		private const val ADDRESS_TYPE_HEADER = 11
		/**
		 * These are returned by getItemViewType and routed by onCreateViewHolder. Any value other
		 * than header or existing falls to the "add new" holder.
		 */
		private const val ADDRESS_TYPE_EXISTING_ADDRESS = 12
		private const val ADDRESS_TYPE_ADD_NEW = 13
	}

	/**
	 * The outer listener and each view holder implement this. Each holder forwards only the calls
	 * that fit its row and leaves the others empty.
	 */
	interface CallCustomerService {
		fun editAddress(address: Address)
		fun addAddress(addressType: AddressType)
		fun selectAddress(address: Address)
	}

	private var selectedAddress: Address? = selectedAddress
	private var allowSelection = true
	private var addresses: MutableList<Address> = sourceAddressList.toMutableList()

	/**
	 * Rows 0 and 1 belong to shipping and rows 2 and 3 to temporary. For example, position 3 gives
	 * TEMPORARY, so that row shows or adds the temporary address. Any other position throws
	 * IllegalStateException.
	 */
	fun addressTypeForPosition(position: Int): AddressType {
		return when (position) {
			0 -> AddressType.SHIPPING
			1 -> AddressType.SHIPPING
			2 -> AddressType.TEMPORARY
			3 -> AddressType.TEMPORARY
			else -> error("Unknown address type at $position")
		}
	}

	fun isAllowSelection(): Boolean = allowSelection

	/**
	 * Returns the first address of the type in list order, or null. Later addresses of the same
	 * type are never shown.
	 */
	fun findAddress(type: AddressType): Address? {
		var result: Address? = null

		for (address in addresses) {
			if (address.addressType == type) {
				result = address
				break
			}
		}

		return result
	}

	/**
	 * Stops at the first match. An empty list gives false, which turns rows 1 and 3 into "add"
	 * rows.
	 */
	fun hasAddress(type: AddressType): Boolean {
		var found = false

		for (address in addresses) {
			if (address.addressType == type) {
				found = true
				break
			}
		}

		return found
	}

	/**
	 * No rebind happens here, so the new value only shows on the next bind, such as after
	 * setSelectedAddress.
	 */
	fun setAllowSelection(allow: Boolean) {
		allowSelection = allow
	}

	/**
	 * Rebinds all rows because highlighting compares each row's type with the selected one.
	 */
	fun setSelectedAddress(address: Address?) {
		selectedAddress = address
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		return SIZE
	}

	/**
	 * Row ids are the positions, since the four slots never move.
	 */
	override fun getItemId(position: Int): Long {
		return position.toLong()
	}

	/**
	 * For example, a list holding only a shipping address gives header, existing, header, add new.
	 */
	override fun getItemViewType(position: Int): Int {
		return when (position) {
			0 -> ADDRESS_TYPE_HEADER
			1 -> if (hasAddress(AddressType.SHIPPING)) ADDRESS_TYPE_EXISTING_ADDRESS else ADDRESS_TYPE_ADD_NEW
			2 -> ADDRESS_TYPE_HEADER
			3 -> if (hasAddress(AddressType.TEMPORARY)) ADDRESS_TYPE_EXISTING_ADDRESS else ADDRESS_TYPE_ADD_NEW
			else -> ADDRESS_TYPE_EXISTING_ADDRESS
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is HeaderViewHolder -> {
				// A header at position 0 is bound as SHIPPING, and one at position 2 as TEMPORARY.
				val addressType = addressTypeForPosition(position)

				holder.bindHeader(addressType)
				holder.bindFooter()
			}

			is ExistingAddressViewHolder -> {
				val addressType = addressTypeForPosition(position)

				holder.bindAddress(findAddress(addressType))

				if (allowSelection) {
					holder.bindRowClick(findAddress(addressType))
				} else {
					// Clears the listener, so a recycled holder keeps no row click from a bind
					// made while selection was allowed.
					holder.itemView.setOnClickListener(null)
				}

				holder.bindEditIcon(findAddress(addressType))
			}

			is AddNewViewHolder -> {
				holder.bindLabel(addressTypeForPosition(position))
				holder.bindClick(addressTypeForPosition(position))
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			// Inflates with attachToRoot false because the RecyclerView attaches the row itself.
			ADDRESS_TYPE_HEADER -> ChooseAddressHeaderBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			).let { HeaderViewHolder(it) }

			ADDRESS_TYPE_EXISTING_ADDRESS -> ChooseAddressViewHolderExistingBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			).let { ExistingAddressViewHolder(it) }

			else -> ChooseAddressAddNewBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			).let { AddNewViewHolder(it) }
		}
	}

	private inner class HeaderViewHolder(
		private val binding: ChooseAddressHeaderBinding
	) : RecyclerView.ViewHolder(binding.root), CallCustomerService {

		override fun editAddress(address: Address) {
			chooseAddressItemClickListener.editAddress(address)
		}

		override fun addAddress(addressType: AddressType) {
		}

		override fun selectAddress(address: Address) {
		}

		fun bindHeader(headerType: AddressType) {
			when (headerType) {
				AddressType.SHIPPING -> {
					with(binding) {
						textAddressHeader.text = textAddressHeader.context.getString(
							R.string.choose_address_shipping_address_header
						)
						textAddressValidDates.hide()
					}
				}

				AddressType.TEMPORARY -> {
					with(binding) {
						textAddressHeader.text = textAddressHeader.context.getString(
							R.string.choose_address_temporary_address_header
						)
						textAddressValidDates.visibility = View.VISIBLE

						// The temporary header shows the date range of the first temporary address
						// in the list.
						val address = addresses.firstOrNull { it.addressType == AddressType.TEMPORARY }
						if (address != null) {
							val start = DateFormatter.formatUsDate(address.temporaryAddressStartDate)
							val end = DateFormatter.formatUsDate(address.temporaryAddressEndDate)
							// Renders as the two formatted dates joined by " - " inside
							// parentheses.
							textAddressValidDates.text = "($start - $end)"
							textAddressValidDates.show()
						} else {
							// Clears the text so that a header with no temporary address shows no
							// dates.
							textAddressValidDates.text = ""
							textAddressValidDates.hide()
						}
					}
				}
			}
		}

		fun bindFooter() {
		}
	}

	private inner class ExistingAddressViewHolder(
		private val binding: ChooseAddressViewHolderExistingBinding
	) : RecyclerView.ViewHolder(binding.root), CallCustomerService {

		override fun editAddress(address: Address) {
			chooseAddressItemClickListener.editAddress(address)
		}

		override fun addAddress(addressType: AddressType) {
		}

		/**
		 * Updates the adapter's selection and highlights before the outer listener hears of it.
		 */
		override fun selectAddress(address: Address) {
			setSelectedAddress(address)
			chooseAddressItemClickListener.selectAddress(address)
		}

		/**
		 * Shows the address lines and highlights the row when it holds the type of the
		 * selected address, so users know which one they selected.
		 */
		fun bindAddress(address: Address?) {

			if (null != address) {
				val addressType = address.addressType
				// Matches by address type, not by identity. A selected shipping address lights row
				// 1 even if it is another object. When selection is not allowed, no row is
				// highlighted.
				val isSelected = addressType == selectedAddress?.addressType && isAllowSelection()
				if (isSelected) highlight() else unhighlight()

				with(binding) {
					if (address.isMilitaryAddress) {
						textAddressLineOne.text = address.displayMilitaryAddressLine1
						textAddressLineTwo.text = address.displayMilitaryAddressLine2
					} else {
						textAddressLineOne.text = address.displayStandardAddressLine1
						textAddressLineTwo.text = address.displayStandardAddressLine2
					}
				}
			} else {
				// With no address, the checkmark is hidden and the plain tile background is used.
				unhighlight()
			}
		}

		fun highlight() {
			with(binding) {
				iconAddressCheckmark.visibility = View.VISIBLE
				layoutAddress.setBackgroundColor(
					root.context.getThemeAttrData(R.attr.listItemSelected)
				)
			}
		}

		fun unhighlight() {
			with(binding) {
				iconAddressCheckmark.visibility = View.INVISIBLE
				layoutAddress.setBackgroundColor(
					root.context.getThemeAttrData(R.attr.backgroundTile)
				)
			}
		}

		fun bindRowClick(address: Address?) {
			if (address != null) {
				binding.root.setOnClickListener {
					selectAddress(address)
				}
			}
		}

		fun bindEditIcon(address: Address?) {
			if (address != null) {
				binding.iconAddressEdit.show()
				binding.iconAddressEdit.setOnClickListener { editAddress(address) }
			} else {
				binding.iconAddressEdit.makeInvisible()
			}
		}
	}


	private inner class AddNewViewHolder(
		private val binding: ChooseAddressAddNewBinding
	) : RecyclerView.ViewHolder(binding.root), CallCustomerService {

		override fun editAddress(address: Address) {
		}

		override fun addAddress(addressType: AddressType) {
			chooseAddressItemClickListener.addAddress(addressType)
		}

		override fun selectAddress(address: Address) {
		}

		fun bindLabel(addressType: AddressType) {
			when (addressType) {
				AddressType.SHIPPING -> {
					binding.textAddAddress.setText(R.string.choose_address_add_shipping_address)
				}

				AddressType.TEMPORARY -> {
					binding.textAddAddress.setText(R.string.choose_address_add_temporary_address)

					// disable adding a temporary address until the user has a shipping one
					if (!hasAddress(AddressType.SHIPPING)) {
						// Without a shipping address, the temporary "add" row is disabled and its
						// text and icon are tinted with the secondary info color.
						binding.root.isEnabled = false
						binding.iconAddAddress.context.apply {
							val tint = this.getThemeAttrData(R.attr.textInfoSecondary)
							binding.textAddAddress.setTextColor(tint)
							binding.iconAddAddress.setColorFilter(tint)
						}
					}
				}
			}
		}

		/**
		 * The listener is set even when bindLabel disabled the root, but a disabled view does not
		 * deliver clicks.
		 */
		fun bindClick(addressType: AddressType) {
			binding.root.setOnClickListener {
				addAddress(addressType)
			}
		}
	}
}
