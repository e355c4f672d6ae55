/*
 * Hides the soft keyboard through the window's decor view token, and does nothing if no input
 * method manager is returned.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
  val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

  manager?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}
