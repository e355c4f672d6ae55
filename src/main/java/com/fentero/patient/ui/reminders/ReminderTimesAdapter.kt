/*
 * Shows an editable list of reminder times in a RecyclerView, optionally followed by one "add
 * time" footer row. The adapter keeps its own list of times, changed only through addTime,
 * removeTime, replaceTime and setTimes, and each of these sends the matching RecyclerView
 * notification. Time rows fill positions 0 until times.size, and the footer, when shown, sits at
 * position times.size. Taps are not applied here: they go to ReminderTimesListener with the row's
 * LocalTime, and the listener decides whether to call back into these methods.
 */
package com.fentero.patient.ui.reminders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltenia.medcopharmacy.R
import app.ui.binding.ListItemAddTimeBinding
import app.ui.binding.ListItemDoseTimeBinding
import app.navigation3.DateFormatter
import java.time.LocalTime
import app.ui.setOnViewClick

class ReminderTimesAdapter(
    private val reminderTimesListener: ReminderTimesListener,
    private val use24HourFormat: Boolean
) : RecyclerView.Adapter<ReminderTimesAdapter.BaseTimeViewHolder>() {

    /**
     * Callbacks carry the tapped row's LocalTime rather than its position, so a listener that
     * wants to change the list passes that time back to removeTime or replaceTime.
     */
    interface ReminderTimesListener {
        fun onTimeEdit(time: LocalTime)
        fun onTimeRemove(time: LocalTime)
        fun onAddTime()
    }

    companion object

    private var times = mutableListOf<LocalTime>()
    /**
     * Starts false, so no footer row exists until showFooter is called.
     */
    private var footerVisible = false

    abstract class BaseTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class TimeViewHolder(private val binding: ListItemDoseTimeBinding) :
        BaseTimeViewHolder(binding.root) {

        /**
         * Holders are recycled, so both click listeners are set again on every bind, and their
         * lambdas capture this row's time rather than reading it later.
         */
        fun bindTime(time: LocalTime) {
            binding.buttonRemove.setOnClickListener { reminderTimesListener.onTimeRemove(time) }
            binding.cardView.setOnClickListener { reminderTimesListener.onTimeEdit(time) }
            binding.editDoseTime.text = DateFormatter.formatTime(time, use24HourFormat)
            bindAccessibility(time)
        }

        /**
         * Both delegates are replaced on every bind so that spoken output matches the time now
         * shown in a recycled row.
         */
        private fun bindAccessibility(time: LocalTime) {
            ViewCompat.setAccessibilityDelegate(
                itemView,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat,
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.addAction(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK,
                                host.context.getString(R.string.common_edit)
                            )
                        )
                        // Reporting the class as Button makes accessibility services announce the
                        // row as a button, with the edit label on its click action.
                        info.className = Button::class.java.name
                    }
                })
            ViewCompat.setAccessibilityDelegate(
                binding.buttonRemove,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat,
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.contentDescription = host.context.getString(
                            R.string.dose_reminders_accessibility_remove_time,
                            DateFormatter.formatTime(time, use24HourFormat)
                        )
                    }
                })
        }
    }

    inner class FooterViewHolder(private val binding: ListItemAddTimeBinding) :
        BaseTimeViewHolder(binding.root) {

        fun bindFooter() {
            binding.root.setOnViewClick { reminderTimesListener.onAddTime() }
        }
    }

    fun addTime(time: LocalTime) {
        times.add(time)
        // The new time is appended at index times.size - 1; a visible footer moves down one
        // position without its own notification.
        notifyItemInserted(times.size - 1)
    }

    fun removeTime(time: LocalTime) {
        // The time must be in the list; if it is missing, indexOf gives -1 and removeAt(-1)
        // throws. Only the first equal entry is removed.
        val removePosition = times.indexOf(time)
        times.removeAt(removePosition)
        notifyItemRemoved(removePosition)
    }

    @JvmName("replaceTimes")
    fun setTimes(times: List<LocalTime>) {
        // Copies the caller's list, so later adds and removes here never change it.
        this.times = times.toMutableList()
        notifyDataSetChanged()
    }

    fun hideFooter() {
        if (footerVisible) {
            footerVisible = false
            // Before the flag flips, the footer sits at index times.size, which is the position
            // reported as removed.
            notifyItemRemoved(times.size)
        }
    }

    fun showFooter() {
        if (!footerVisible) {
            footerVisible = true
            notifyItemInserted(times.size)
        }
    }

    fun replaceTime(oldTime: LocalTime, newTime: LocalTime) {
        val replacePosition = times.indexOf(oldTime)
        // The new time takes the old one's slot, so list order is kept even if it is no longer
        // chronological. As in removeTime, oldTime must be present or the -1 index throws.
        times[replacePosition] = newTime
        notifyItemChanged(replacePosition)
    }

    /**
     * For example, 3 times with the footer shown gives 4 items; with it hidden, 3.
     */
    override fun getItemCount() = times.size + (if (footerVisible) 1 else 0)

    /**
     * Ids follow position, so a time's id changes when an earlier item is inserted or removed.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Only the footer can sit at times.size: with 3 times, positions 0 to 2 return 1 and position
     * 3 returns 2. When the footer is hidden, no position reaches times.size.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == times.size) {
            2
        } else {
            1
        }

    override fun onBindViewHolder(holder: BaseTimeViewHolder, position: Int) {
        when (holder) {
            is TimeViewHolder -> {
                holder.bindTime(time = times[position])
            }
            is FooterViewHolder -> {
                holder.bindFooter()
            }
        }
    }

    /**
     * Type 1 builds a time row; any other type builds the footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTimeViewHolder =
        if (viewType == 1) {
            TimeViewHolder(
                ListItemDoseTimeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            FooterViewHolder(
                ListItemAddTimeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
}
