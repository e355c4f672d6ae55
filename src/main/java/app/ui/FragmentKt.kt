/*
 * Gives fragments helpers for the soft keyboard, snackbars and toasts. Snackbars need the
 * fragment's view, so the snackbar helpers return null when there is none. The resource-based
 * showSnackbar builds its snackbar through makeSnackbar, while the string overload repeats the
 * same styling inline.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import resources.ColorIds

fun Fragment.hideKeyboard() {
  // With no view, for example before onCreateView or after onDestroyView, there is no window token
  // to use, so nothing happens.
  view?.let { view ->
    val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    manager?.hideSoftInputFromWindow(view.windowToken, 0)
  }
}

fun Fragment.makeSnackbar(
  messageRes: Int,
  length: Int,
  bgColor: Int
): Snackbar? {
  view?.let { view ->
    val snackbar = Snackbar.make(view, messageRes, length)

    // The action text always uses colorSecondary; only the background is chosen by the caller, as
    // a color resource ID resolved here.
    snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, ColorIds.colorSecondary))

    val backgroundColor = ContextCompat.getColor(snackbar.context, bgColor)

    snackbar.view.setBackgroundColor(backgroundColor)

    return snackbar
  }

  return null
}

fun Fragment.showKeyboard(view: View) {
  // The keyboard is requested only if the view actually took focus; SHOW_IMPLICIT marks the
  // request as not made directly by the user.
  if (view.requestFocus()) {
    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
  }
}

fun Fragment.showSnackbar(
  @StringRes messageRes: Int,
  length: Int = Snackbar.LENGTH_LONG,
  bgColor: Int = ColorIds.colorPrimary
): Unit? {
  // Returns Unit when the snackbar is shown and null when the fragment has no view.
  return makeSnackbar(messageRes, length, bgColor)?.show()
}

/** The same snackbar for a message already in text (e.g. the biometric prompt's error string). */
fun Fragment.showSnackbar(
  message: String,
  length: Int = Snackbar.LENGTH_LONG,
  bgColor: Int = ColorIds.colorPrimary
): Unit? {
  return view?.let { view ->
    val snackbar = Snackbar.make(view, message, length)
    snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, ColorIds.colorSecondary))
    snackbar.view.setBackgroundColor(ContextCompat.getColor(snackbar.context, bgColor))
    snackbar.show()
  }
}

fun Fragment.showToast(message: String, length: Int = Toast.LENGTH_SHORT) {
  // requireContext throws if the fragment is not attached to a context.
  Toast.makeText(requireContext(), message, length).show()
}
