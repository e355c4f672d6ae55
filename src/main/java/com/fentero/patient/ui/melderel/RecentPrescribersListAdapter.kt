/*
 * Shows a fixed list of prescribers and marks the last tapped row. selectedPosition holds that
 * index, and each bind shows the check icon only on the matching row. Unlike
 * RecentPrescribersAdapter, every row stays clickable, so tapping the selected row again notifies
 * the listener again.
 */
package com.fentero.patient.ui.melderel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.phone.PhoneNumberFormatter
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import app.ui.binding.RecentPrescriberItemBinding
import com.weltenia.medcopharmacy.R
import com.dynatrace.android.callback.Callback as ClickTracer

/**
 * Adapter for recent prescribers list
 */
class RecentPrescribersListAdapter(
    val listener: RecentPrescriberClickListener,
    private val prescribersList: List<RequestRxPrescriber>
) : RecyclerView.Adapter<RecentPrescribersListAdapter.RecentPrescriberListViewHolder>() {

    /**
     * -1 means no row is selected; only row taps change it.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: RecentPrescriberListViewHolder, position: Int) {
        // The list is fixed at construction, so positions stay valid for the adapter's life.
        holder.bind(prescribersList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentPrescriberListViewHolder {
        val binding = RecentPrescriberItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentPrescriberListViewHolder(binding)
    }

    override fun getItemCount(): Int = prescribersList.size

    interface RecentPrescriberClickListener {

        fun onPrescriberClicked(prescriber: RequestRxPrescriber)
    }

    inner class RecentPrescriberListViewHolder(
        private val binding: RecentPrescriberItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(prescriber: RequestRxPrescriber, position: Int) {
            // The tracer enter and exit calls are paired in try/finally, so exit runs even if the
            // listener throws.
            binding.root.setOnClickListener { view ->
                ClickTracer.onClick_ENTER(view)
                try {
                    selectedPosition = position
                    // Rebinds every row, so moving the selection from row 0 to row 3 clears row
                    // 0's icon.
                    notifyDataSetChanged()
                    // The listener is called after the list is refreshed, including when the
                    // tapped row was already selected.
                    listener.onPrescriberClicked(prescriber)
                } finally {
                    ClickTracer.onClick_EXIT()
                }
            }
            val doctorName =
                "${binding.root.resources.getString(R.string.request_a_new_rx_doctor_prefix)} " +
                    "${prescriber.firstName} ${prescriber.lastName}"
            if (selectedPosition == position) {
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
                R.string.request_a_new_rx_city_with_zip,
                prescriber.city,
                prescriber.state,
                prescriber.zipCode
            )
            binding.doctorNumberText.text = PhoneNumberFormatter.formatNumber(prescriber.phoneNumber)
        }
    }
}
