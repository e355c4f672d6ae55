/*
 * Displays a member ID card: the name and member ID always, plus issuer, BIN, PCN and group rows,
 * each shown only when it has a value.
 */
package com.fentero.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import ui.binding.MemberIdCardBinding

class MemberIdCardView : CardView {

    /**
     * Inflated and attached to this card when the view is created, so the views exist before
     * bindMemberDetails is called.
     */
    private val binding = MemberIdCardBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : super(context, attrs, defStyle)

    /**
     * Safe to call again with new data, because every optional row is set to either GONE or
     * VISIBLE on each call.
     */
    fun bindMemberDetails(
        name: String,
        memberIdNumber: String,
        issuer: String?,
        bin: String?,
        pcn: String?,
        group: String?
    ) {
        binding.nameView.text = name
        binding.memberIdView.text = memberIdNumber

        // Set issuer
        if (issuer.isNullOrBlank()) {
            binding.issuerView.visibility = GONE
            binding.issuerLabel.visibility = GONE
        } else {
            // The text is only set when the row is shown, so a hidden row keeps its old text.
            binding.issuerView.text = issuer
            binding.issuerView.visibility = VISIBLE
            binding.issuerLabel.visibility = VISIBLE
        }

        // Set BIN
        if (bin.isNullOrBlank()) {
            binding.binView.visibility = GONE
            binding.binLabel.visibility = GONE
        } else {
            binding.binView.text = bin
            binding.binView.visibility = VISIBLE
            binding.binLabel.visibility = VISIBLE
        }

        // Set PCN
        if (pcn.isNullOrBlank()) {
            binding.pcnView.visibility = GONE
            binding.pcnLabel.visibility = GONE
        } else {
            binding.pcnView.text = pcn
            binding.pcnView.visibility = VISIBLE
            binding.pcnLabel.visibility = VISIBLE
        }

        // Set Group
        if (group.isNullOrBlank()) {
            binding.groupView.visibility = GONE
            binding.groupLabel.visibility = GONE
        } else {
            binding.groupView.text = group
            binding.groupView.visibility = VISIBLE
            binding.groupLabel.visibility = VISIBLE
        }
    }
}
