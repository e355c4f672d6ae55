/*
 * Lists reminder templates in a RecyclerView, choosing for each row between an edit row and an add
 * row by whether the template has a template id. Rows pass taps to the listener given to the
 * constructor, as an edit or an add of that template. Assigning a new list to reminderTemplates
 * replaces the data and redraws every row. The edit row shows either the schedule summary or a
 * notifications-off notice, depending on whether the reminder is active, and both rows set
 * accessibility labels.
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
import com.fentero.garraro.model.ReminderTemplate
import app.ui.binding.ManageDoseReminderExistingItemBinding
import app.ui.binding.ReminderAddItemBinding
import com.weltenia.medcopharmacy.R
import app.ui.hide
import app.ui.show
import kotlin.properties.Delegates
import app.reminder.ui.ReminderTemplateFormatter

internal class ReminderTemplateAdapter(private val listener: ReminderTemplateListener) :
  RecyclerView.Adapter<ReminderTemplateAdapter.ReminderTemplateViewHolder>() {

  /**
   * A common base lets onBindViewHolder bind either row type without checking which one it has; it
   * is inner so the subclasses can reach the adapter's listener.
   */
  abstract inner class ReminderTemplateViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    abstract fun bind(reminderTemplate: ReminderTemplate)
  }

  inner class EditReminderViewHolder(private val binding: ManageDoseReminderExistingItemBinding) :
    ReminderTemplateViewHolder(binding.root) {

    override fun bind(reminderTemplate: ReminderTemplate) {
      binding.medicineNameText.text = reminderTemplate.medicationName
      binding.medicineDisplayNameText.text =
        binding.root.resources.getString(R.string.dose_reminders_nickname_label,
          reminderTemplate.medicationNickname)
      binding.medicineStrengthText.text = reminderTemplate.medicationStrength

      // Schedule summary.
      if (reminderTemplate.active) {
        // The reminder is enabled. Show the schedule.
        binding.scheduleText.show()
        val context = binding.root.context
        binding.scheduleText.text = ReminderTemplateFormatter.formatSummary(context, reminderTemplate)
        binding.notificationsOffText.hide()
      } else {
        // The reminder is disabled. Show a message instead.
        binding.scheduleText.hide()
        binding.notificationsOffText.show()
      }
      // The click listener is set again on every bind so that a recycled row reports the template
      // it now shows, not the one it showed before.
      binding.root.setOnClickListener { view -> onEditTemplateClick(reminderTemplate, view) }
      // The whole row takes the tap rather than a child button, so it is announced as a Button and
      // its click action gets a spoken edit-reminder label.
      ViewCompat.setAccessibilityDelegate(binding.root,object : AccessibilityDelegateCompat() {

              override fun onInitializeAccessibilityNodeInfo(
                host: View, info: AccessibilityNodeInfoCompat
              ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val action = AccessibilityNodeInfoCompat
                  .AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,
                    host.context.getString(R.string.dose_reminders_accessibility_edit_reminder))
                info.addAction(action)
                info.className = Button::class.java.name
              }
            })
    }

    private fun onEditTemplateClick(reminderTemplate: ReminderTemplate, ignore: View?) {
      listener.onEditTemplate(reminderTemplate)
    }
  }

  inner class AddReminderViewHolder(private val binding: ReminderAddItemBinding) :
    ReminderTemplateViewHolder(binding.root) {

    override fun bind(reminderTemplate: ReminderTemplate) {
      binding.textMedicineName.text = reminderTemplate.medicationName
      binding.textMedicineStrength.text = reminderTemplate.medicationStrength
      binding.buttonAddReminder.setOnClickListener { view -> onAddTemplateClick(reminderTemplate, view) }
      // The medication name is put into the add button's description so screen readers can tell
      // several add buttons apart.
      ViewCompat.setAccessibilityDelegate(binding.buttonAddReminder,object : AccessibilityDelegateCompat() {

              override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
              ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = host.context.getString(R.string.dose_reminders_accessibility_add_reminder,
                  reminderTemplate.medicationName)
              }
            })
    }

    private fun onAddTemplateClick(reminderTemplate: ReminderTemplate, ignore: View?) {
      listener.onAddTemplate(reminderTemplate)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderTemplateViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    // Any view type other than the edit constant builds an add row, so the value 1 from
    // getItemViewType falls into the else branch.
    if (viewType == EDIT_REMINDER_VIEW_HOLDER_TYPE) {
      val binding = ManageDoseReminderExistingItemBinding.inflate(layoutInflater, parent, false)
      return EditReminderViewHolder(binding)
    } else {
      val binding = ReminderAddItemBinding.inflate(layoutInflater, parent, false)
      return AddReminderViewHolder(binding)
    }
  }

  override fun onBindViewHolder(
    holder: ReminderTemplateViewHolder,
    position: Int
  ) {
    holder.bind(reminderTemplates[position])
  }

  override fun getItemCount() = reminderTemplates.size

  /**
   * For example, a template with an id gives 0 and an edit row, and one without an id gives 1 and
   * an add row.
   */
  override fun getItemViewType(position: Int): Int {
    return if (reminderTemplates[position].hasTemplateId()) {
      EDIT_REMINDER_VIEW_HOLDER_TYPE
    } else {
      ADD_REMINDER_VIEW_HOLDER_TYPE
    }
  }

  /**
   * Every assignment, even of an equal list, calls notifyDataSetChanged and rebinds all rows;
   * changes reach the screen only through a new assignment, not by altering the held list.
   */
  var reminderTemplates: List<ReminderTemplate> by Delegates.observable(emptyList()) { _, _, _ ->
    notifyDataSetChanged()
  }

  /** Listener interface implemented by classes that wish to know when reminders are added or edited.  */
  internal interface ReminderTemplateListener {

    fun onAddTemplate(reminderTemplate: ReminderTemplate)

    fun onEditTemplate(reminderTemplate: ReminderTemplate)
  }

  companion object {

    private const val EDIT_REMINDER_VIEW_HOLDER_TYPE = 0

    private const val ADD_REMINDER_VIEW_HOLDER_TYPE = 1
  }
}
