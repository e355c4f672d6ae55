/*
 * Binds the request banner row: bindBanner sets a click handler on its tile that calls the shared
 * listener's onRequestRxClick, with no prescription data involved.
 */
package com.fentero.patient.ui.prescriptions

import android.view.View
import app.ui.binding.RequestRxBinding
import app.ui.setOnViewClick

class RequestRxViewHolder(
    val binding: RequestRxBinding,
    private val clickListener: PrescriptionListAdapter.PrescriptionListItemClickListener,
) :
    PrescriptionBaseViewHolder(binding.root) {

    fun bindBanner() {
        binding.layoutRequestRxTile.setOnViewClick { onRequestRxClick(this, it) }

    }

    private fun onRequestRxClick(holder: RequestRxViewHolder, view: View) =
        holder.clickListener.onRequestRxClick()

}
