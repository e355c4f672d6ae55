/*
 * Lists the given shipping methods as selectable rows, each with a price line and an info line
 * built from the method's ShippingType and charge. The current choice is kept in
 * selectedShippingMethod and compared by type during bind. A click only reports the method to
 * ShippingMethodListener. The highlight moves once setSelectedShippingMethod stores the new choice
 * and rebinds every row.
 */
package com.fentero.patient.ui.refill

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.setOnViewClickEnabled
import app.ui.binding.ShippingMethodViewHolderBinding
import app.ui.text.isEqualTo
import app.ui.text.getThemeAttrData
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.local.refill.ShippingType
import com.weltenia.medcopharmacy.R
import java.math.BigDecimal
import java.text.Format
import java.text.NumberFormat
import java.util.Locale

internal class ShippingMethodAdapter(
    private val listener: ShippingMethodAdapter.ShippingMethodListener,
    private val shippingMethodList: List<ShippingMethod>,
    private var selectedShippingMethod: ShippingMethod?
) : RecyclerView.Adapter<ShippingMethodAdapter.ShippingMethodViewHolder>() {

    fun getShippingInfoText(context: Context, method: ShippingMethod): CharSequence {
        return when (method.type) {
            ShippingType.STANDARD -> context.getString(R.string.choose_shipping_method_standard_info_text)
            ShippingType.TWO_DAY -> context.getString(R.string.choose_shipping_method_two_day_info_text)
            ShippingType.ONE_DAY -> context.getString(R.string.choose_shipping_method_one_day_info_text)
            // Unknown types show the enum constant's name instead of a resource string.
            ShippingType.UNKNOWN -> method.type.toString()
        }
    }

    fun getShippingPriceText(context: Context, method: ShippingMethod): CharSequence {
        // Uses US-locale currency formatting, so a charge of 5.99 becomes $5.99.
        val currencyFormatter: Format = NumberFormat.getCurrencyInstance(Locale.US)
        val shippingCharge = method.charge
        val formattedCharge = when {
            // A zero charge shows the standard-value string, a null charge shows not-available,
            // and anything else is formatted as currency; the null check inside this first branch
            // keeps isEqualTo off a null charge.
            shippingCharge != null && shippingCharge.isEqualTo(BigDecimal.ZERO) -> context
                .getString(R.string.choose_shipping_method_standard_value)
            shippingCharge == null -> context.getString(R.string.common_price_not_available)
            else -> currencyFormatter.format(shippingCharge)
        }

        return when (method.type) {
            // Standard always shows the free label whatever its charge, while the other types
            // insert formattedCharge.
            ShippingType.STANDARD -> context.getString(R.string.choose_shipping_method_standard, context.getString(R.string.common_free))
            ShippingType.TWO_DAY -> context.getString(R.string.choose_shipping_method_two_day, formattedCharge)
            ShippingType.ONE_DAY -> context.getString(R.string.choose_shipping_method_one_day, formattedCharge)
            ShippingType.UNKNOWN -> "${method.type} $formattedCharge"
        }
    }

    /**
     * Implements the listener only to forward selections to the adapter's listener.
     */
    inner class ShippingMethodViewHolder(private val binding: ShippingMethodViewHolderBinding) :
        RecyclerView.ViewHolder(binding.root), ShippingMethodAdapter.ShippingMethodListener {

        override fun onShippingMethodSelected(shippingMethod: ShippingMethod) {
            listener.onShippingMethodSelected(shippingMethod)
        }

        fun bind(shippingMethod: ShippingMethod) {
            binding.textShippingMethod.text = getShippingPriceText(binding.root.context, shippingMethod)
            binding.textShippingMethodSubText.text = getShippingInfoText(binding.root.context, shippingMethod)

            // Matched by type rather than identity, so every method sharing the selected type is
            // highlighted.
            val viewSelected = selectedShippingMethod?.type == shippingMethod.type
            if (viewSelected) {
                showSelected()
            } else {
                showUnselected()
            }
            // The enabled flag is false for the selected row; the click handler passes this row's
            // method.
            binding.root.setOnViewClickEnabled(!viewSelected) { view -> onItemClicked(shippingMethod, view) }
        }

        private fun onItemClicked(method: ShippingMethod, view: View) {
            // Selection is not changed here; it moves only when setSelectedShippingMethod is
            // called with the new method.
            onShippingMethodSelected(method)
        }

        fun showSelected() {
            binding.imageSelected.visibility = View.VISIBLE
            binding.root.setBackgroundColor(
                binding.imageSelected.context.getThemeAttrData(R.attr.listItemSelected)
            )
            binding.root.isSelected = true
        }

        fun showUnselected() {
            // INVISIBLE rather than GONE keeps the check mark's space, so the row text does not
            // shift between states.
            binding.imageSelected.visibility = View.INVISIBLE
            binding.root.setBackgroundColor(
                binding.imageSelected.context.getThemeAttrData(R.attr.backgroundTile)
            )
            binding.root.isSelected = false
        }
    }

    fun setSelectedShippingMethod(shippingMethod: ShippingMethod) {
        selectedShippingMethod = shippingMethod
        // All rows rebind so that the previously selected row returns to its unselected look.
        notifyDataSetChanged()
    }

    /**
     * Row ids equal positions, so an id follows the slot rather than the method in it.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = shippingMethodList.size

    override fun onBindViewHolder(
        holder: ShippingMethodViewHolder,
        position: Int
    ) = holder.bind(shippingMethodList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippingMethodViewHolder =
        ShippingMethodViewHolder(ShippingMethodViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    interface ShippingMethodListener {
        fun onShippingMethodSelected(shippingMethod: ShippingMethod)
    }
}
