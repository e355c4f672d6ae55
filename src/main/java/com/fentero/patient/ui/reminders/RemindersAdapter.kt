/*
 * Builds the reminders home list: a header row with today's date and an optional next dose time,
 * then one row per reminder, or a single "add reminder" row when there are none. getItemViewType
 * picks each reminder's row type from its state (snoozed, dismissed or otherwise), and
 * onCreateViewHolder maps that type to a holder. The holder fills in time, name, nickname and
 * strength and wires its buttons to ReminderItemClickListener. The reminders list is the caller's
 * MutableList, held by reference. resetReminders is the only method here that notifies the
 * RecyclerView, so it must run after that list changes. Accessibility delegates are set on every
 * bind so spoken text names the bound reminder.
 */
package com.fentero.patient.ui.reminders

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltenia.medcopharmacy.R
import app.ui.binding.ReminderHomeAddBinding
import app.ui.binding.ReminderHomeHeaderBinding
import app.ui.binding.ReminderHomeTakenBinding
import app.ui.binding.ReminderScheduledBinding
import app.ui.binding.ReminderSkippedViewHolderBinding
import app.navigation3.DateFormatter
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import app.reminder2.Reminder
import app.ui.hide
import app.ui.show

/**
 * nextDoseTime is fixed for the adapter's lifetime; a new value needs a new adapter.
 */
class RemindersAdapter(
    private val reminders: MutableList<Reminder>,
    private val nextDoseTime: LocalTime?,
    private val remindersItemClickListener: ReminderItemClickListener
) : RecyclerView.Adapter<RemindersAdapter.BaseReminderViewHolder>() {

    interface ReminderItemClickListener {
        fun onViewDetails(reminder: Reminder)
        fun onEditReminder(reminder: Reminder)
        fun onRemindClick(reminder: Reminder)
        fun onDeleteReminder(reminder: Reminder)
        fun onAddReminder()
    }

    companion object

    /**
     * Formats a date as the full month name followed by the day of the month, with no year, in the
     * default locale.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("MMMM d")

    abstract class BaseReminderViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        // Every holder takes a Reminder. The header and add rows receive a placeholder and never
        // read it.
        abstract fun bind(reminder: Reminder)
    }

    inner class HeaderViewHolder(private val binding: ReminderHomeHeaderBinding) :
        BaseReminderViewHolder(binding.root) {

        override fun bind(reminder: Reminder) {
            with(itemView.context) {
                // The 12/24-hour choice is read from the device setting on each bind rather than
                // passed in, unlike ReminderTimesAdapter.
                val is24HourFormat = DateFormat.is24HourFormat(this)
                // LocalDate.now() is read at bind time, so the date only updates when the header
                // is bound again.
                binding.textDate.text = getString(
                    R.string.dose_reminders_home_today,
                    dateFormatter.format(LocalDate.now())
                )
                // Without a next dose time, the line is hidden rather than left blank.
                if (nextDoseTime != null) {
                    val formattedTime =
                        DateFormatter.formatTime(nextDoseTime, is24HourFormat)
                    binding.textNextDose.text =
                        getString(R.string.dose_reminders_home_next_dose_at, formattedTime)
                    binding.textNextDose.show()
                } else {
                    binding.textNextDose.hide()
                }
            }
        }
    }

    inner class ReminderViewHolder(private val binding: ReminderScheduledBinding) :
        BaseReminderViewHolder(binding.root) {

        override fun bind(reminder: Reminder) {
            with(itemView.context) {
                val reminderTime = reminder.dateTime.toLocalTime()
                val is24HourFormat = DateFormat.is24HourFormat(this)

                binding.timeText.text =
                    DateFormatter.formatTime(reminderTime, is24HourFormat)
                binding.medicationNameText.text = reminder.name
                binding.nicknameText.text =
                    getString(R.string.dose_reminders_nickname_label, reminder.nickname)
                binding.strengthText.text = reminder.strength
                // The take button calls onViewDetails and the skip button calls onEditReminder.
                // Both are set again on every bind because holders are recycled.
                binding.takeButton.setOnClickListener {
                    remindersItemClickListener.onViewDetails(reminder)
                }
                binding.skipButton.setOnClickListener {
                    remindersItemClickListener.onEditReminder(reminder)
                }

                // Each button gets its own delegate instance, so each speaks its own text followed
                // by the nickname.
                ViewCompat.setAccessibilityDelegate(
                    binding.takeButton,
                    createAccessibilityDelegate(reminder)
                )
                ViewCompat.setAccessibilityDelegate(
                    binding.skipButton,
                    createAccessibilityDelegate(reminder)
                )

            }
        }
    }

    inner class AlternateReminderViewHolder(private val binding: ReminderSkippedViewHolderBinding) :
        BaseReminderViewHolder(binding.root) {

        override fun bind(reminder: Reminder) {
            with(itemView.context) {
                val is24HourFormat = DateFormat.is24HourFormat(this)
                // The undo-skip button calls onRemindClick with the bound reminder.
                binding.buttonUndoSkipDose.setOnClickListener { remindersItemClickListener.onRemindClick(reminder) }
                val reminderTime = reminder.dateTime.toLocalTime()
                binding.textReminderSkippedTime.text =
                    DateFormatter.formatTime(reminderTime, is24HourFormat)
                binding.textReminderSkippedMedicationName.text = reminder.name
                binding.textReminderSkippedMedicationNickname.text =
                    getString(R.string.dose_reminders_nickname_label, reminder.nickname)
                binding.textReminderSkippedMedicationStrength.text = reminder.strength

                ViewCompat.setAccessibilityDelegate(
                    binding.buttonUndoSkipDose,
                    createAccessibilityDelegate(reminder)
                )
                // The row's spoken description joins its five text views with ", ". The views are
                // read when the node is built, after bind has filled them in.
                // textReminderSkippedTaken is not written here, so whatever text it already holds
                // is used.
                ViewCompat.setAccessibilityDelegate(
                    itemView,
                    object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat,
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.contentDescription = "${binding.textReminderSkippedTime.text}, " +
                                    "${binding.textReminderSkippedMedicationName.text}, " +
                                    "${binding.textReminderSkippedMedicationNickname.text}, " +
                                    "${binding.textReminderSkippedMedicationStrength.text}, " +
                                    "${binding.textReminderSkippedTaken.text}"
                        }
                    })
            }
        }

    }

    inner class AddReminderViewHolder(private val binding: ReminderHomeAddBinding) :
        BaseReminderViewHolder(binding.root) {

        override fun bind(reminder: Reminder) {
            binding.buttonAddReminder.setOnClickListener {
                remindersItemClickListener.onAddReminder()
            }
        }
    }

    inner class DetailReminderViewHolder(private val binding: ReminderHomeTakenBinding) :
        BaseReminderViewHolder(binding.root) {

        override fun bind(reminder: Reminder) {
            with(itemView.context) {
                val is24HourFormat = DateFormat.is24HourFormat(this)

                // The undo button calls onDeleteReminder with the bound reminder.
                binding.undoButton.setOnClickListener {
                    remindersItemClickListener.onDeleteReminder(reminder)
                }

                val reminderTime = reminder.dateTime.toLocalTime()
                binding.takenTimeText.text =
                    DateFormatter.formatTime(reminderTime, is24HourFormat)
                binding.medicationNameText.text = reminder.name
                binding.nicknameText.text =
                    getString(R.string.dose_reminders_nickname_label, reminder.nickname)
                binding.strengthText.text = reminder.strength

                ViewCompat.setAccessibilityDelegate(
                    binding.undoButton,
                    createAccessibilityDelegate(reminder)
                )
                // Like the skipped row, the description is built from the views' current text, and
                // takenText is not set in this bind.
                ViewCompat.setAccessibilityDelegate(
                    itemView,
                    object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat,
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.contentDescription = "${binding.takenTimeText.text}, " +
                                    "${binding.medicationNameText.text}, " +
                                    "${binding.nicknameText.text}, " +
                                    "${binding.strengthText.text}, " +
                                    "${binding.takenText.text}"
                        }
                    })
            }
        }
    }

    /**
     * Adds the reminder's nickname after the text the view already exposes. The base
     * implementation fills info.text first, so a button labelled with its own text is spoken as
     * that text plus the nickname.
     */
    private fun createAccessibilityDelegate(reminder: Reminder) =
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = "${info.text} ${reminder.nickname}"
            }
        }

    fun resetReminders() {
        // Sorts the caller's list in place by Reminder's natural ordering, then redraws every row
        // because positions may have moved.
        reminders.sort()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra slot for the header. For example, 3 reminders give 4 items and 0 reminders
        // give 2: the header and the add row.
        val baseCount = reminders.size + 1
        return if (reminders.isEmpty()) {
            baseCount + 1 // there will be no reminders so add the "Add reminder" view holder
        } else {
            baseCount // there exists at least one reminder so do not add the "Add reminder" view holder
        }
    }

    /**
     * The header is always position 0, and reminder rows map to reminders[position - 1]. isSnoozed
     * is checked before isDismissed, so a reminder that is both gets type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> 0
            reminders.isEmpty() -> 4
            reminders[position - 1].isSnoozed() -> 2
            reminders[position - 1].isDismissed() -> 3
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: BaseReminderViewHolder, position: Int) {
        // With an empty list, position 1 is the add row; no reminder index is read.
        if (position == 0 || reminders.isEmpty()) {
            // the header and the "Add reminder" rows bind a placeholder reminder
            val reminder = Reminder.createEmpty()
            holder.bind(reminder)
        } else {
            holder.bind(reminders[position - 1])
        }
    }

    /**
     * Types 0, 2, 3 and 4 map to the header, snoozed, dismissed and add rows; type 1 and any
     * unknown type fall to the scheduled-reminder row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReminderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> HeaderViewHolder(
                ReminderHomeHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            2 -> DetailReminderViewHolder(
                ReminderHomeTakenBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            3 -> AlternateReminderViewHolder(
                ReminderSkippedViewHolderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            4 -> AddReminderViewHolder(
                ReminderHomeAddBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> ReminderViewHolder(
                ReminderScheduledBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }

    }
}
