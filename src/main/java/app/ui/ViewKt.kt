package app.ui

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.navigation3.DebouncedClickListener
import app.navigation3.NodeInfoModifiers
import app.navigation3.ViewRole
import com.dynatrace.android.callback.Callback as ClickTracer

fun View.setSelectableBackground() {
  val attrId = android.R.attr.selectableItemBackground

  val typedValue = TypedValue()

  // If the attribute can't be resolved, resourceId stays 0 and the background is removed.
  context.theme.resolveAttribute(attrId, typedValue, true)

  setBackgroundResource(typedValue.resourceId)
}

fun View.disable() {
  isEnabled = false
}

fun View.enable() {
  isEnabled = true
}

/**
 * Both INVISIBLE and GONE count as not visible.
 */
fun View.isVisible(): Boolean {
  return visibility == View.VISIBLE
}

fun View.hide() {
  visibility = View.GONE
}

fun View.makeInvisible() {
  visibility = View.INVISIBLE
}

fun View.show() {
  visibility = View.VISIBLE
}

fun View.setRoleAndClick(
  role: ViewRole,
  modifyNodeInfo: (AccessibilityNodeInfoCompat) -> Unit = {},
  onViewClick: (View) -> Unit
) {
  // Each click runs inside a tracer span.
  setOnClickListener { invokeTraced(onViewClick, it) }

  ViewCompat.setAccessibilityDelegate(
    this,
    NodeInfoModifiers.createRoleDelegate(role, modifyNodeInfo)
  )
}


/**
 * finally ensures end() runs even when the click handler throws.
 */
private inline fun invokeTraced(block: (View) -> Unit, view: View) {
  ClickTracer.onClick_ENTER(view)

  try {
    block(view)
  } finally {
    ClickTracer.onClick_EXIT()
  }
}

/**
 * Assigns [onViewClick] as the click handler for this view and gives it the button accessibility role.
 */
fun View.setOnViewClick(onViewClick: (View) -> Unit) {
  setRoleAndClick(ViewRole.Button, onViewClick = onViewClick)
}

/**
 * Debounces the onClick and assigns the function block as the onClick handler for this view.
 *
 */
fun View.setDebouncedClick(fn: () -> Unit) {
  // The clicked view is not passed to fn.
  setOnClickListener(DebouncedClickListener { fn() })
}

fun View.setBottomMargin(bottomMargin: Int) {
  // Throws if the layout params are missing or are not MarginLayoutParams. Setting them again
  // requests a new layout.
  val params = layoutParams as ViewGroup.MarginLayoutParams

  params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin)

  layoutParams = params
}

/**
 * Assigns [onViewClick] as the click handler for this view with the button accessibility role,
 * modifying the node info through [NodeInfoModifiers.enableButton].
 *
 * @param enabled Passed to [NodeInfoModifiers.enableButton].
 */
fun View.setOnViewClickEnabled(
  enabled: Boolean,
  onViewClick: (View) -> Unit
) {
  setRoleAndClick(ViewRole.Button, NodeInfoModifiers.enableButton(enabled), onViewClick)
}
