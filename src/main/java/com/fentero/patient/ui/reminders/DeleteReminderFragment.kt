/*
 * Shows a confirmation dialog that offers to turn a reminder off or delete it, and sends each
 * button tap to the injected presenter. On attach it injects itself and gives the parent fragment
 * to the presenter as the listener for the outcome. The presenter then calls onClose back to
 * dismiss the dialog. The presenter is attached in onStart and detached when the view is
 * destroyed.
 */
package com.fentero.patient.ui.reminders

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.GenericInfoDialogBinding
import com.weltenia.medcopharmacy.R
import delegates.viewBinding
import ui.dialogs.BaseDialogFragment
import app.ui.hide
import javax.inject.Inject
import app.reminder.ui.ReminderCloseListener
import app.ui.util.getActivityPresenter

class DeleteReminderFragment : BaseDialogFragment(),
  ReminderCloseListener {

  @Inject
  lateinit var presenter: ReminderPresenter

  private var binding: GenericInfoDialogBinding by viewBinding()

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so the presenter exists when the listener is assigned
    // below; if there is no activity presenter, the lateinit presenter stays unset and that
    // assignment throws.
    getActivityPresenter()?.injectDeleteReminderFragment(this)
    super.onAttach(context)
    val deleteReminderListener = parentFragment
    // Only a parent fragment that implements the listener is accepted; a dialog shown directly
    // from an activity has a null parentFragment and also fails here.
    if (deleteReminderListener !is DeleteReminderListener) {
      throw IllegalArgumentException("parentFragment must be a DeleteReminderListener")
    }
    presenter.deleteReminderListener = deleteReminderListener
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = GenericInfoDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding.textHeadline.text = getString(R.string.dose_reminders_delete_info1)
    binding.textContent.text = getString(R.string.dose_reminders_delete_info2)
    binding.textSubContent.hide()
    // The primary button turns the reminder off and the secondary button deletes it; the
    // sub-content line is not used by this dialog.
    binding.buttonPrimary.text = getString(R.string.dose_reminders_delete_turn_off)
    binding.buttonSecondary.text = getString(R.string.dose_reminders_delete_reminder)

    binding.iconClose.setOnClickListener {
      cancel(it)
    }

    binding.buttonPrimary.setOnClickListener {
      turnOff(it)
    }

    binding.buttonSecondary.setOnClickListener {
      delete(it)
    }
  }

  /**
   * Reached through ReminderCloseListener whenever the presenter handles cancel, delete or
   * turn-off.
   */
  override fun onClose() {
    dismiss()
  }

  override fun onStart() {
    super.onStart()
    presenter.attach(this)
  }

  override fun onDestroyView() {
    presenter.detach()
    super.onDestroyView()
  }

  private fun cancel(ignore: View?) {
    presenter.onCancelClicked()
  }

  private fun turnOff(ignore: View?) {
    presenter.onTurnOffClicked()
  }

  private fun delete(ignore: View?) {
    presenter.onDeleteClicked()
  }

  /**
   * Interface implemented by any class that wants to monitor
   * whether a reminder was deleted or turned off.
   */
  interface DeleteReminderListener {

    fun onReminderDeleted()

    fun onReminderTurnedOff()
  }

  companion object {

    val TAG: String? = DeleteReminderFragment::class.simpleName

    fun newInstance(): DeleteReminderFragment {
      return DeleteReminderFragment()
    }
  }
}
