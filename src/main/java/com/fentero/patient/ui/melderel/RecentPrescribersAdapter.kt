/*
 * Shows a fixed list of prescribers with at most one row marked selected. selectedPosition holds
 * the chosen index, and each bind shows the check icon only on that row and passes a false
 * click-enabled flag for it. A tap on another row records its position, rebinds every row so the
 * old mark clears, then tells the listener.
 */
package com.fentero.patient.ui.melderel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.phone.PhoneNumberFormatter
import app.ui.setOnViewClickEnabled
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import app.ui.binding.RecentPrescriberItemBinding
import com.weltenia.medcopharmacy.R

/**
 * Adapter for recent prescribers list
 */
class RecentPrescribersAdapter(
        val listener: RecentPrescriberListener,
        private val prescribersList: List<RequestRxPrescriber>
) : RecyclerView.Adapter<RecentPrescribersAdapter.RecentPrescriberViewHolder>() {

    /**
     * -1 means no row is selected; only row taps change it.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: RecentPrescriberViewHolder, position: Int) {
        // The list is fixed at construction, so positions stay valid for the adapter's life.
        holder.bind(prescribersList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentPrescriberViewHolder {
        val binding = RecentPrescriberItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentPrescriberViewHolder(binding)
    }

    override fun getItemCount(): Int = prescribersList.size

    interface RecentPrescriberListener {
        /**
         * @param prescriber the prescriber the user selected in the list
         */
        fun onPrescriberSelected(prescriber: RequestRxPrescriber)
    }

    inner class RecentPrescriberViewHolder(
            private val binding: RecentPrescriberItemBinding
    ) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(prescriber: RequestRxPrescriber, position: Int) {
            val isSelected = selectedPosition == position
            // The selected row gets a false enabled flag, so only other rows are meant to react.
            binding.root.setOnViewClickEnabled(!isSelected) {
                selectedPosition = position
                // Rebinds every row: after picking row 2 when row 0 was selected, row 0 hides its
                // icon and is enabled again.
                notifyDataSetChanged()
                listener.onPrescriberSelected(prescriber)
            }
            val doctorName = "${binding.root.resources.getString(R.string.request_a_new_rx_doctor_prefix)} " +
                    "${prescriber.firstName} ${prescriber.lastName}"
            if (isSelected) {
                binding.selectDoctorIcon.visibility = View.VISIBLE
            } else {
                binding.selectDoctorIcon.visibility = View.GONE
            }
            binding.doctorNameText.text = doctorName
            // A null second line becomes empty, leaving a trailing ", " such as "12 Main St, ".
            val addressLineOne = "${prescriber.addressLine1}, ${prescriber.addressLine2 ?: ""}"
            binding.addressLineOneText.text = addressLineOne
            // City, state and zip fill the three placeholders of the format string in that order.
            binding.addressLineTwoText.text = binding.root.context.getString(
                R.string.request_a_new_rx_city_with_zip, prescriber.city,
                prescriber.state,
                prescriber.zipCode
            )
            binding.doctorNumberText.text = PhoneNumberFormatter.formatNumber(prescriber.phoneNumber)
        }
    }
}
