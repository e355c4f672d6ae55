/*
 * A RecyclerView adapter that shows a fixed list of coverages as two-line rows and checks every
 * row whose group id matches the selected one. Coverages not allowed in the mobile app are drawn
 * in the theme's disabled colors, cannot be clicked and never show a checkmark. Clicking an
 * enabled row stores its group id in the adapter, passes the coverage to the listener through the
 * view holder, and rebinds all rows so the checkmark moves. The selected group id and the
 * background attribute live in the adapter and are read by each holder during bind, so changes
 * only show after a rebind.
 */
package com.fentero.patient.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.makeInvisible
import app.ui.show
import app.ui.text.getThemeAttrData
import com.fentero.core.data.remote.account.Coverage
import app.ui.binding.MultipleCoverageBinding
import com.weltenia.medcopharmacy.R

class CoverageAdapter(
    private val listener: CoverageListener,
    private val coverages: List<Coverage>
) : RecyclerView.Adapter<CoverageAdapter.CoverageViewHolder>() {

    /**
     * Group id of the last clicked row, or the one set through [setSelectedGroupId]. While null no
     * row is checked. Rows that share a group id are all checked together.
     */
    private var selectedGroupId: String? = null
    /**
     * Holds a theme attribute id, not a color; hideCheckmark resolves it with getThemeAttrData on
     * every bind.
     */
    private var backgroundTile = R.attr.backgroundTile

    /**
     * There is no notify here, so the new attribute only reaches rows when they are next bound.
     */
    fun setBackgroundTile(backgroundTile: Int) {
        this.backgroundTile = backgroundTile
    }

    /** Checks the rows of [groupId] before any click, e.g. the member's current coverage. */
    fun setSelectedGroupId(groupId: String?) {
        selectedGroupId = groupId
        // Every row is rebound because any number of rows can share the group id.
        notifyDataSetChanged()
    }

    /**
     * The holder is inner so that bind can read the adapter's selectedGroupId and backgroundTile.
     */
    inner class CoverageViewHolder(
        private val binding: MultipleCoverageBinding
    ) : RecyclerView.ViewHolder(binding.root), CoverageListener {

        /**
         * These are captured once, before bind changes any colors, so a recycled row that was
         * disabled gets its layout's own color lists back when it is bound as enabled.
         */
        private val lineOneDefaultColors = binding.lineOneText.textColors
        private val lineTwoDefaultColors = binding.lineTwoText.textColors

        override fun onCoverageSelected(coverage: Coverage) {
            listener.onCoverageSelected(coverage)
        }

        fun bind(coverage: Coverage) {
            val res = binding.root.resources
            binding.lineOneText.text = res.getString(
                R.string.multiple_coverage_group_id_and_client, coverage.groupId, coverage.clientName
            )
            binding.lineTwoText.text = res.getString(R.string.multiple_coverage_membership_id, coverage.membershipId)

            if (!coverage.isMobileAppAllowed) {

                binding.lineOneText.setTextColor(binding.root.context.getThemeAttrData(R.attr.textColorListItemDisabled))
                binding.lineTwoText.setTextColor(binding.root.context.getThemeAttrData(R.attr.textColorListItemDisabled))
                binding.root.setBackgroundColor(binding.root.context.getThemeAttrData(R.attr.backgroundListItemDisabled))
                // The click handler is cleared so that a recycled row cannot keep the handler from
                // an enabled coverage it showed before.
                binding.root.setOnClickListener(null)
                binding.indicatorIcon.makeInvisible()
            } else {

                binding.lineOneText.setTextColor(lineOneDefaultColors)
                binding.lineTwoText.setTextColor(lineTwoDefaultColors)
                // Re-set on every bind so that the handler always refers to the coverage now in
                // this row.
                binding.root.setOnClickListener { onCoverageClick(this@CoverageAdapter, coverage, this, it) }

                // For example, with selected "G1" and rows for G1, G2 and G1, rows 0 and 2 are
                // checked and row 1 gets the tile background.
                if (selectedGroupId == coverage.groupId) {
                    this.showCheckmark()
                } else {
                    this.hideCheckmark()
                }
            }
        }

        // Remembers the chosen group, notifies the listener and redraws all rows
        private fun onCoverageClick(
            coverageAdapter: CoverageAdapter,
            coverage: Coverage,
            viewHolder: CoverageViewHolder,
            view: View
        ) {
            // The id is stored before the rebind so that bind sees the new choice; the listener is
            // called before the redraw.
            coverageAdapter.selectedGroupId = coverage.groupId
            viewHolder.onCoverageSelected(coverage)
            coverageAdapter.notifyDataSetChanged()
        }

        fun showCheckmark() {
            val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.icon_native_checkmark)
            // If the drawable cannot be loaded, no tint is applied and the icon is set to null.
            drawable?.setTint(binding.root.context.getThemeAttrData(R.attr.colorAccent))
            binding.indicatorIcon.setImageDrawable(drawable)
            binding.indicatorIcon.show()
            binding.root.setBackgroundColor(binding.root.context.getThemeAttrData(R.attr.listItemSelected))
        }

        fun hideCheckmark() {
            binding.indicatorIcon.makeInvisible()
            // Also replaces any selected or disabled background left on a recycled view.
            binding.root.setBackgroundColor(binding.root.context.getThemeAttrData(backgroundTile))
        }
    }

    interface CoverageListener {
        fun onCoverageSelected(coverage: Coverage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverageViewHolder {
        // Passing false leaves attaching the row to the RecyclerView.
        val binding = MultipleCoverageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CoverageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CoverageViewHolder, position: Int) {
        holder.bind(coverages[position])
    }

    override fun getItemCount(): Int {
        return coverages.size
    }
}
