/*
 * Drives the prescription list. submitPrescriptions wraps each prescription as a PrescriptionInfo
 * item and may append one RequestRxBanner, and ListAdapter then diffs the new list against the old
 * one with PrescriptionDiffCallback. getItemViewType maps the two item kinds to view types 0 and
 * 1, onCreateViewHolder builds the matching holder, and onBindViewHolder binds it. Both holder
 * kinds share the one click listener passed to the constructor, which is how taps leave the list.
 * The profile repository is read at submit time to decide on the banner, and at bind time by each
 * item holder for the savings flag.
 */
package com.fentero.patient.ui.prescriptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.fentero.core.data.local.prescription.Prescription
import app.ui.binding.PrescriptionListViewHolderBinding
import app.ui.binding.RequestRxBinding
import app.analytics.FeatureFlags
import app.profile2.ProfileRepository

/**
 * Adapter for the Prescription List that shows the prescription tiles and sets up the listeners.
 */
class PrescriptionListAdapter(
    private val clickListener: PrescriptionListItemClickListener,
    private val appFeatureFlags: FeatureFlags,
    private val showRequestRxBanner: Boolean,
    private val profileRepository: ProfileRepository,
) :
    ListAdapter<PrescriptionListAdapter.PrescriptionListItem, PrescriptionBaseViewHolder>(PrescriptionDiffCallback()) {

    /**
     * One implementation receives every row action from both holder kinds.
     */
    interface PrescriptionListItemClickListener {
        fun onPrescriptionTileClick(prescription: Prescription)
        fun onOverflowClick(prescription: Prescription)
        fun onStartAutomaticRefills(prescription: Prescription)
        fun onPharmacySelected(rxNumber: String, pharmacyNumber: String)
        fun onRemoveFromCart(prescription: Prescription)
        fun onManageOnValvarex(prescription: Prescription)
        fun onOrderNewFill(prescription: Prescription)
        fun onOrderNow(prescription: Prescription)
        fun onComparePrices(prescription: Prescription)
        fun onViewStatus(prescription: Prescription)
        fun onEnrollAutoRefill(prescription: Prescription)
        fun onUnhide(prescription: Prescription)
        fun onAddToCart(prescription: Prescription)
        fun onRequestRxClick()
    }

    /**
     * Rebinds every current row without changing the list, so each item holder reads the profile's
     * savings flag again. With an empty list itemCount is 0 and nothing happens. Only
     * submitPrescriptions adds or drops the banner.
     */
    fun refreshAll() {
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onBindViewHolder(holder: PrescriptionBaseViewHolder, position: Int) {
        when (holder) {
            is PrescriptionItemViewHolder -> {
                val item = getItem(position)
                // This holds because getItemViewType returns 0 only for PrescriptionInfo. If that
                // mapping changed, this would throw IllegalStateException rather than bind the
                // wrong data.
                check(item is PrescriptionListItem.PrescriptionInfo)
                holder.bindPrescription(item.prescription)
                holder.bindClickListeners(item.prescription)
            }
            is RequestRxViewHolder -> {
                // Two gates apply: the banner item exists only when the profile's
                // shouldDisplayNewRx is true, and this constructor flag then decides whether it is
                // shown. bindBanner runs in both cases.
                if (!showRequestRxBanner) {
                    holder.view.visibility = View.GONE
                }
                holder.bindBanner()
            }
        }
    }

    /**
     * viewType values come from getItemViewType, so the 0 and 1 branches must stay in step with
     * it. Any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrescriptionBaseViewHolder {
        return when (viewType) {
            0 -> {
                val itemBinding = PrescriptionListViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PrescriptionItemViewHolder(
                    itemBinding,
                    clickListener,
                    appFeatureFlags,
                    profileRepository
                )
            }
            1 -> {
                val itemBinding = RequestRxBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RequestRxViewHolder(itemBinding, clickListener)
            }
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    fun submitPrescriptions(prescriptionList: List<Prescription>) {
        val items =
            prescriptionList.map { PrescriptionListItem.PrescriptionInfo(it) }.toMutableList<PrescriptionListItem>()
        // A null profile or null feature flags leave the banner out. When it is added it is always
        // last; for example, three prescriptions with the flag set give four items, with the
        // banner at position 3.
        if (profileRepository.getProfile()?.featureFlags?.shouldDisplayNewRx == true) {
            items.add(PrescriptionListItem.RequestRxBanner)
        }
        submitList(items)
    }

    override fun getItemViewType(position: Int): Int {
        return when (this.getItem(position)) {
            is PrescriptionListItem.PrescriptionInfo -> 0
            is PrescriptionListItem.RequestRxBanner -> 1
        }
    }

    sealed class PrescriptionListItem {
        data class PrescriptionInfo(val prescription: Prescription) : PrescriptionListItem()

        data object RequestRxBanner : PrescriptionListItem()
    }

    /**
     * areItemsTheSame decides identity by rxNumber plus pharmacyNumber, while areContentsTheSame
     * uses data class equality, which compares the wrapped Prescription with its equals. A
     * prescription whose rxNumber and pharmacyNumber are unchanged but whose other fields differ
     * counts as the same row with changed contents and is rebound in place. A changed
     * pharmacyNumber instead becomes a removal plus an insertion.
     */
    class PrescriptionDiffCallback : DiffUtil.ItemCallback<PrescriptionListItem>() {
        override fun areContentsTheSame(
            oldItem: PrescriptionListItem,
            newItem: PrescriptionListItem,
        ) = equalsItem(oldItem, newItem)

        override fun areItemsTheSame(
            oldItem: PrescriptionListItem,
            newItem: PrescriptionListItem,
        ): Boolean = hasSameContent(oldItem, newItem)

        fun equalsItem(
            oldItem: PrescriptionListItem,
            newItem: PrescriptionListItem,
        ) = oldItem == newItem

        fun hasSameContent(
            oldItem: PrescriptionListItem,
            newItem: PrescriptionListItem,
        ): Boolean {
            return when {
                oldItem is PrescriptionListItem.PrescriptionInfo
                        && newItem is PrescriptionListItem.PrescriptionInfo -> {
                    oldItem.prescription.rxNumber == newItem.prescription.rxNumber &&
                            oldItem.prescription.pharmacyNumber == newItem.prescription.pharmacyNumber
                }

                // RequestRxBanner is a single object, so any two banners are the same item, and
                // items of different kinds never match.
                oldItem is PrescriptionListItem.RequestRxBanner
                        && newItem is PrescriptionListItem.RequestRxBanner -> {
                    return true
                }

                else -> false
            }
        }
    }

    companion object
}
