/*
 * Shows a member ID card by inflating the card holder layout inside this CardView. It gathers the
 * issuer, BIN, PCN, group, member name and ID number labels and values into a binding.
 */
package com.fentero.patient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.weltenia.medcopharmacy.R
import ui.binding.MemberIdCardBinding

class MemberIdCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {

    /**
     * Built in init, so construction fails if any listed child is missing or the inflated root is
     * not a CardView.
     */
    private val binding: MemberIdCardBinding

    init {
        // Inflated without attaching so that the root can be added explicitly and then searched
        // for its children.
        val view = LayoutInflater.from(context).inflate(
                R.layout.member_id_card_holder,
                this,
                /* attachToRoot = */ false
        )
        addView(view)

        // finds a required child of the inflated layout, failing with its resource name when it is missing
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        binding = MemberIdCardBinding(
                view as CardView,
                requireView(R.id.issuerGroup),
                requireView(R.id.labelBIN),
                requireView(R.id.labelGroup),
                requireView(R.id.labelIssuer),
                requireView(R.id.labelMemberIdCard),
                requireView(R.id.labelMemberIdNumber),
                requireView(R.id.labelMemberName),
                requireView(R.id.labelPCN),
                requireView(R.id.logoExpressScripts),
                requireView(R.id.memberGroup),
                requireView(R.id.textBIN),
                requireView(R.id.textGroup),
                requireView(R.id.textIssuer),
                requireView(R.id.textMemberIdNumber),
                requireView(R.id.textMemberName),
                requireView(R.id.textPCN)
        )
    }
}
