/*
 * Shows dialog fragments only while their fragment manager can still take a transaction, because
 * show() after state is saved throws.
 */
package app.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showDialogSafely(
  fragment: Fragment?,
  tag: String?
): Unit? {
  // The dialog's own saved state is checked here; null means the host was missing or not added, or
  // the dialog's state was saved.
  if (fragment?.isAdded == true && !isStateSaved) {
    val fragmentManager = fragment.childFragmentManager

    showDialog(fragmentManager, tag)

    return Unit
  }

  return null
}

fun DialogFragment.showDialog(
  fragmentManager: FragmentManager,
  tag: String?
) {
  if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
    show(fragmentManager, tag)
  }
}
