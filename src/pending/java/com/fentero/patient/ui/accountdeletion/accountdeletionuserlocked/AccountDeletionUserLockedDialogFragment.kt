/*
 * Shows an error dialog built from the delete-account-locked strings, drawn with Compose inside a
 * ComposeView. Dependencies are injected in onAttach before super runs. onCreateView queues an
 * accessibility announcement and sets the content, and onViewCreated hides and resets the app bar.
 * The presenter is attached in onStart and detached in onDestroyView.
 */
package com.fentero.patient.ui.accountdeletion.accountdeletionuserlocked

import app.ui.dialogs.PrimaryAlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.host.AppBarPresenter
import ui.dialogs.BaseDialogFragment
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import presentation.AccountDeletionUserLockedPresenter
import app.ui.theme.MobilePatientAndroidTheme

public class AccountDeletionUserLockedDialogFragment : BaseDialogFragment() {
  @Inject
  public lateinit var presenter: AccountDeletionUserLockedPresenter

  @Inject
  public lateinit var dialogHelper: DialogManager

  @Inject
  public lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

  /**
   * Going through Lazy defers creating the AppBarPresenter until its first use in onViewCreated.
   */
  public val appBarViewModel: AppBarPresenter
    get() = lazyAppBarHelper.get()

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach; if getActivityPresenter returns null, nothing is
    // injected and the lateinit fields throw on first access.
    getActivityPresenter()?.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val title: String = getString(R.string.delete_account_locked_error_title)
    val description: String = getString(R.string.delete_account_locked_error_message)
    // The announcement is posted on the created view. Title and description are spoken
    // together as one message.
    val composeView = ComposeView(requireContext())
    composeView.let {
      // Posting defers the announcement until the view's queue runs it, after the view has been
      // returned and attached.
      it.post { it.announceForAccessibility("$title $description") }
    }
    return composeView.apply {
      setContent {
        MobilePatientAndroidTheme {
          PrimaryAlertDialog(
            title = getString(R.string.delete_account_locked_error_title),
            message = getString(R.string.delete_account_locked_error_message),
            positiveButtonText = getString(R.string.common_close),
            positiveButtonClickListener = { dismiss() },
            onDismissRequest = { dismiss() }
          )
        }
      }
    }
  }

  override fun onDestroyView() {
    // Detaching here pairs with the attachView call made in onStart.
    presenter.detachView()
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    presenter.attachView(fragment = this@AccountDeletionUserLockedDialogFragment)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The app bar is hidden and then reset, so the dialog shows without the host's bar state.
    appBarViewModel.hide()
    appBarViewModel.reset()
  }
}
