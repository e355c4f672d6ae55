/*
 * Shows the reminders usage terms as a dialog: its primary button accepts through the presenter,
 * and its close icon only dismisses. When the presenter asks for the permission request, the terms
 * text is rebuilt with two clickable phrases, one calling accept and one calling decline. The
 * presenter also drives a loading dialog through the dialog manager, which is shown and dismissed
 * through showNotification and hideNotification.
 */
package com.fentero.patient.ui.reminders

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.RemindersUsageTermsBinding as RemindersUsageTermsFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import delegates.viewBinding
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject
import app.navigation4.Navigator2
import app.reminder.ui.ReminderNotificationView
import app.reminder.ui.ReminderUsageTermsBaseActivity
import app.ui.text.getThemeAttrData
import app.ui.util.getActivityPresenter

internal class RemindersUsageTermsDialogFragment : BaseDialogFragment(),
    ReminderNotificationView {

  @Inject lateinit var presenter: ReminderUsageTermsBaseActivity<ReminderNotificationView>

  @Inject lateinit var analyticsTracker: Navigator2

  @Inject
  lateinit var dialogManager: DialogManager

  var binding: RemindersUsageTermsFragmentBinding by viewBinding()

  override fun onAttach(context: Context) {
    // Injection comes before super.onAttach so the presenter and dialog manager are set before any
    // later lifecycle call uses them.
    getActivityPresenter()?.injectRemindersUsageTermsDialogFragment(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = RemindersUsageTermsFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding.buttonPrimary.setOnClickListener {
      acceptAndDismiss(it)
    }
    binding.iconClose.setOnClickListener {
      declineAndDismiss(it)
    }
  }

  override fun onStart() {
    super.onStart()
    // Attaching in onStart means presenter callbacks such as showPermissionRequest arrive only
    // after onViewCreated has set up the binding; the presenter is detached again in
    // onDestroyView.
    presenter.attach(this)
  }

  override fun onDestroyView() {
    presenter.detach()
    super.onDestroyView()
  }

  override fun showPermissionRequest() {
    binding.textRemindersUsageTerms2.setText(buildUsageMessage())
    // LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick; without
    // it the links are drawn but cannot be clicked.
    binding.textRemindersUsageTerms2.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun showNotification() {
    dialogManager.showLoadingDialog()
  }

  override fun hideNotification() {
    dialogManager.dismissAllDialogs()
  }

  /**
   * The close icon dismisses without telling the presenter anything, unlike the decline link in
   * the message.
   */
  private fun declineAndDismiss(ignore: View?) {
    dismissDialog()
  }

  private fun dismissDialog() {
    dismiss()
  }

  /**
   * Accept is reported to the presenter before the dialog is dismissed.
   */
  private fun acceptAndDismiss(ignore: View?) {
    presenter.onAccept()
    dismissDialog()
  }

  private fun buildUsageMessage(): CharSequence {
    val message = SpannableString(resources.getString(R.string.dose_reminders_terms_usage_message2))
    val acceptSpan: ClickableSpan = object : ClickableSpan() {
      override fun onClick(widget: View) {
        presenter.onAccept()
      }

      // Recolours the link with the theme's textLinkBase attribute and removes the underline; with
      // no activity attached, the default link style stays.
      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        activity?.let {
          ds.color = it.getThemeAttrData(R.attr.textLinkBase)
          ds.isUnderlineText = false
        }
      }
    }
    val acceptText = resources.getString(R.string.dose_reminders_terms_of_use_link)
    // Matching ignores case, so a link string of "Terms of Use" matches "terms of use" in the
    // message; the span covers the link string's length starting at the first match.
    val acceptTextIndex = message.toString().indexOf(acceptText, 0, true)
    message.setSpan(
        acceptSpan, acceptTextIndex, acceptTextIndex + acceptText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // The privacy-policy phrase is wired to decline, so tapping it calls onDecline on the
    // presenter.
    val rejectSpan: ClickableSpan = object : ClickableSpan() {
      override fun onClick(widget: View) {
        presenter.onDecline()
      }

      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        activity?.let {
          ds.color = it.getThemeAttrData(R.attr.textLinkBase)
          ds.isUnderlineText = false
        }
      }
    }
    val rejectText = resources.getString(R.string.dose_reminders_privacy_policy_link)
    val rejectTextIndex = message.toString().indexOf(rejectText, 0, true)
    message.setSpan(
        rejectSpan, rejectTextIndex, rejectTextIndex + rejectText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return message
  }
}
