package com.fentero.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import com.weltenia.medcopharmacy.R
import databinding.DashboardTileBinding
import app.ui.hide
import app.ui.show

class DashboardTile @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
  : CardView(context, attrs, defStyle) {

  /**
   * Inflated with attachToRoot true, so the layout's views become children of this card. It is
   * declared before init so that the setters there can reach them through binding.
   */
  val binding: DashboardTileBinding = DashboardTileBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    // defStyle is passed as the default style attribute, and 0 means no fallback style resource.
    val typedArray = context.obtainStyledAttributes(
      attrs,
      R.styleable.DashboardTile,
      defStyle,
      0
    )

    try {
      setTitle(typedArray.getString(R.styleable.DashboardTile_title))

      typedArray.getString(R.styleable.DashboardTile_description).run {
        setDescription(this)
        // A missing or blank description hides the text view without a transition, because the
        // tile is still being constructed.
        if (this.isNullOrBlank()) hideDescription(false)
      }

      // Falls back to dashboard_tile_default_bar when the attribute is not set.
      setBarColor(typedArray.getColor(R.styleable.DashboardTile_barColor,
        ContextCompat.getColor(context, R.color.dashboard_tile_default_bar)))

      showImage()
    } finally {
      // Runs in finally so the TypedArray is recycled even if a setter throws.
      typedArray.recycle()
    }
  }

  /**
   * Sets a description that contains formatting placeholders. The provided strings will be
   * inserted into the tile.
   *
   * This method follows the standard use of string formatting tokens.
   *
   * @param descriptionResId desired string resource.
   * @param formatArgs formatting arguments to substitute into the text.
   */
  fun setFormattedDescription(@StringRes descriptionResId: Int, vararg formatArgs: Any) {
    setDescription(context.getString(descriptionResId, *formatArgs))
  }

  /**
   * Sets a title that contains formatting placeholders. The provided strings will be
   * inserted into the tile.
   *
   * This method follows the standard use of string formatting tokens.
   *
   * @param titleResId desired string resource.
   * @param formatArgs formatting arguments to substitute into the text.
   */
  fun setFormattedTitle(@StringRes titleResId: Int, vararg formatArgs: Any) {
    setTitle(context.getString(titleResId, *formatArgs))
  }

  fun hideDescription(animate: Boolean = true) {
    // beginDelayedTransition must come before the visibility change so the resulting layout change
    // is animated.
    if (animate) TransitionManager.beginDelayedTransition(this)
    binding.textDashboardTileDescription.hide()
  }

  fun showImage() {
    binding.imageDashboardTile.show()
  }

  fun showDescription(animate: Boolean = true) {
    if (animate) TransitionManager.beginDelayedTransition(this)
    binding.textDashboardTileDescription.show()
  }

  fun setBarColor(@ColorInt barColor: Int) {
    binding.viewDashboardTileBar.setBackgroundColor(barColor)
  }

  fun setDescription(description: String?) {
    binding.textDashboardTileDescription.text = description
  }

  fun setImage(@DrawableRes id: Int) {
    binding.imageDashboardTile.setImageDrawable(ContextCompat.getDrawable(context, id))
  }

  fun setTitle(title: String?) {
    binding.textDashboardTileTitle.text = title
  }
}
