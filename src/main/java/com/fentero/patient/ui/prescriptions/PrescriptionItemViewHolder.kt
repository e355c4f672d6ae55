/*
 * Binds one prescription tile row and routes each tap on it to the adapter's shared click
 * listener. bindPrescription reads the savings-card flag from the current profile and hands the
 * binding, the prescription and both flag sources to PrescriptionTileHelper.configureTile.
 * bindClickListeners then attaches handlers to the tile, the overflow icon and each tagged action
 * button. Every handler closes over the prescription passed in, so it must run on every bind, or
 * the handlers would act on the row's previous prescription. Each private on...Click helper passes
 * only the prescription to the matching listener method.
 */
package com.fentero.patient.ui.prescriptions

import android.view.View
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.patient.ui.prescriptions.PrescriptionListAdapter.PrescriptionListItemClickListener
import com.weltenia.medcopharmacy.R
import app.ui.binding.PrescriptionListViewHolderBinding
import app.ui.setDebouncedClick
import app.ui.setOnViewClick
import app.analytics.FeatureFlags
import app.profile2.ProfileRepository

/**
 * Created by PrescriptionListAdapter for view type 0, and the same listener instance is shared by
 * every row.
 */
class PrescriptionItemViewHolder(
    val binding: PrescriptionListViewHolderBinding,
    private val clickListener: PrescriptionListItemClickListener,
    private val appFeatureFlags: FeatureFlags,
    private val profileRepository: ProfileRepository
) : PrescriptionBaseViewHolder(binding.root) {

    fun bindPrescription(prescription: Prescription) {
        // The flag is read from the profile on each bind. A missing profile or missing feature
        // flags count as false, so the flag stays off until a profile with it set is present.
        val displayDraveRio =
            profileRepository.getProfile()?.featureFlags?.shouldDisplaySavingsCards ?: false
        // Everything about how the tile looks is delegated here. This holder keeps no state of its
        // own beyond the binding and its constructor arguments.
        PrescriptionTileHelper.configureTile(
            binding,
            prescription,
            appFeatureFlags,
            displayDraveRio,
            clickListener
        )
    }

    /**
     * The adapter calls this after bindPrescription, so the tag lookups below see the tile as
     * configureTile left it.
     */
    fun bindClickListeners(prescription: Prescription) {
        binding.tilePrescriptionSection.setOnViewClick {
            onTileClick(
                this,
                prescription,
                it
            )
        }

        binding.imageConsentOverflow.setDebouncedClick {
            onOverflowClick(
                this,
                prescription
            )
        }

        // The action buttons are found by their tag and may be absent from the tile
        binding.root.findViewWithTag<View>(R.id.buttonPrescriptionListManageOnValvarex)
            ?.setOnClickListener {
                onManageOnValvarexClick(
                    this,
                    prescription,
                    it
                )
            }

        // As with every tagged lookup here, findViewWithTag matches the tag object with equals.
        // The button's tag must therefore equal this resource id value, and only the first
        // matching view under the root gets a listener.
        binding.root.findViewWithTag<View>(R.id.buttonPrescriptionListOrderNewFill)
            ?.setOnClickListener {
                onOrderNewFillClick(
                    this,
                    prescription,
                    it
                )
            }

        binding.root.findViewWithTag<View>(R.id.buttonPrescriptionListRetailToMailComparePrices)
            ?.setOnClickListener {
                onComparePricesClick(
                    this,
                    prescription,
                    it
                )
            }

        binding.root.findViewWithTag<View>(R.id.buttonPrescriptionListViewStatus)
            ?.setOnClickListener {
                onViewStatusClick(
                    this,
                    prescription,
                    it
                )
            }

        binding.root.findViewWithTag<View>(R.id.buttonPrescriptionEnrollInAutoRefill)
            ?.setOnClickListener {
                onEnrollAutoRefillClick(
                    this,
                    prescription,
                    it
                )
            }

        binding.root.findViewWithTag<View>(R.id.buttonPrescriptionListUnhidePrescription)
            ?.setOnClickListener {
                onUnhideClick(
                    this,
                    prescription,
                    it
                )
            }

        binding.root.findViewWithTag<View>(R.id.buttonPrescriptionListAddToCart)
            ?.setOnClickListener {
                onAddToCartClick(
                    this,
                    prescription,
                    it
                )
            }

        binding.root.findViewWithTag<View>(R.id.buttonPrescriptionListOrderNow)
            ?.setOnClickListener {
                onOrderNowClick(
                    this,
                    prescription,
                    it
                )
            }

        // This button and the overflow icon use setDebouncedClick rather than setOnClickListener,
        // and their helpers take no view argument.
        binding.root.findViewWithTag<View>(R.id.buttonPrescriptionListStartAutomaticRefills)
            ?.setDebouncedClick {
                onStartAutomaticRefillsClick(
                    this,
                    prescription
                )
            }

        binding.root.findViewWithTag<View>(R.id.buttonPrescriptionListRemoveFromCart)
            ?.setOnClickListener {
                onRemoveFromCartClick(
                    this,
                    prescription,
                    it
                )
            }
    }

    /**
     * Every helper reaches the listener through its holder argument. That is the same instance as
     * the receiver, since each caller passes this.
     */
    private fun onTileClick(
        holder: PrescriptionItemViewHolder,
        prescription: Prescription,
        view: View,
    ) = holder.clickListener.onPrescriptionTileClick(prescription)

    private fun onOverflowClick(
        holder: PrescriptionItemViewHolder,
        prescription: Prescription,
    ) = holder.clickListener.onOverflowClick(prescription)

    private fun onStartAutomaticRefillsClick(
        holder: PrescriptionItemViewHolder,
        prescription: Prescription,
    ) = holder.clickListener.onStartAutomaticRefills(prescription)

    private fun onRemoveFromCartClick(
        holder: PrescriptionItemViewHolder,
        prescription: Prescription,
        view: View,
    ) = holder.clickListener.onRemoveFromCart(prescription)

    private fun onManageOnValvarexClick(
        holder: PrescriptionItemViewHolder,
        prescription: Prescription,
        view: View,
    ) = holder.clickListener.onManageOnValvarex(prescription)

    private fun onOrderNewFillClick(
        holder: PrescriptionItemViewHolder,
        prescription: Prescription,
        view: View,
    ) = holder.clickListener.onOrderNewFill(prescription)

    private fun onComparePricesClick(
        holder: PrescriptionItemViewHolder,
        prescription: Prescription,
        view: View,
    ) = holder.clickListener.onComparePrices(prescription)

    private fun onViewStatusClick(
        holder: PrescriptionItemViewHolder,
        prescription: Prescription,
        view: View,
    ) = holder.clickListener.onViewStatus(prescription)

    private fun onEnrollAutoRefillClick(
        holder: PrescriptionItemViewHolder,
        prescription: Prescription,
        view: View,
    ) = holder.clickListener.onEnrollAutoRefill(prescription)

    private fun onUnhideClick(
        holder: PrescriptionItemViewHolder,
        prescription: Prescription,
        view: View,
    ) = holder.clickListener.onUnhide(prescription)

    private fun onAddToCartClick(
        holder: PrescriptionItemViewHolder,
        prescription: Prescription,
        view: View,
    ) = holder.clickListener.onAddToCart(prescription)

    private fun onOrderNowClick(
        holder: PrescriptionItemViewHolder,
        prescription: Prescription,
        view: View,
    ) = holder.clickListener.onOrderNow(prescription)
}
