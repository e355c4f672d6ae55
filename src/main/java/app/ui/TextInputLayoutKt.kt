/*
 * Switches a text input layout between neutral, valid and error looks. Both valid and error states
 * put a trailing icon tinted with the primary theme attribute on the edit text. showValidState
 * does not clear an error, and setErrorText leaves the background tint as it is, so clearError is
 * the way back to the neutral look.
 */
package app.ui

import android.content.res.ColorStateList
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.text.getThemeAttrData
import com.google.android.material.textfield.TextInputLayout
import resources.AttrIds
import resources.ViewIds

fun TextInputLayout.clearError() {
  editText?.let { editText ->
    editText.backgroundTintList =
      ColorStateList.valueOf(
        editText.context.getThemeAttrData(AttrIds.attrTertiary)
      )

    // Removes every compound drawable, including the icon that showValidState or setErrorText
    // placed.
    editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
  }

  error = null

  isErrorEnabled = false
}

fun TextInputLayout.showValidState() {
  editText?.let { editText ->
    val color = editText.context.getThemeAttrData(AttrIds.attrPrimary)

    editText.backgroundTintList = ColorStateList.valueOf(color)

    // mutate gives this drawable its own state, so tinting it does not recolor other users of the
    // same resource.
    val drawable = ContextCompat.getDrawable(editText.context, ViewIds.iconView)?.mutate()

    if (drawable != null) {
      DrawableCompat.setTint(drawable, color)

      editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }
  }
}

@Suppress("unused")
fun TextInputLayout.setErrorFromResource(@StringRes resId: Int) {
  setErrorText(context.resources.getString(resId))
}

fun TextInputLayout.setErrorText(error: String) {
  isErrorEnabled = true

  val drawable = ContextCompat.getDrawable(context, ViewIds.iconView)?.mutate()

  if (drawable != null) {
    DrawableCompat.setTint(drawable, context.getThemeAttrData(AttrIds.attrPrimary))

    // Without an edit text, the icon is tinted but never shown; the error text is still set.
    editText?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
  }

  this.error = error
}
