/*
 * Shows a dashboard card whose title, description and colored bar come from XML attributes at
 * construction and can be changed later through the setters. The init block inflates the tile
 * layout and collects its children into a binding. It then reads the styled attributes and routes
 * them through the same setters that screen code calls. The setters therefore depend on the
 * binding being filled first.
 */
package com.fentero.patient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.weltenia.medcopharmacy.R
import databinding.DashboardTileBinding
import util.resolveColor
import common.mobile.ui.hideView

/**
 * A card tile for the dashboard screen
 *
 * can set the title, description, and bar color of the card
 */
class DashboardTile(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {
    companion object {
        const val ZERO = 0
    }
    private val binding: DashboardTileBinding

    init{
        val view = LayoutInflater.from(context).inflate(
                R.layout.dashboard_tile_layout,
                this,
                /* attachToRoot = */ false
        )
        addView(view)

        // finds a required child of the inflated layout, failing with its resource name when it is missing
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Construction fails if the inflated root is not a ConstraintLayout or if any listed child
        // is missing.
        binding = DashboardTileBinding(
                view as ConstraintLayout,
                requireView(R.id.barrierBottom),
                requireView(R.id.bottomSpace),
                requireView(R.id.imageDashboardTile),
                requireView(R.id.imageDashboardTileChevron),
                requireView(R.id.space),
                requireView(R.id.textDashboardTileDescription),
                requireView(R.id.textDashboardTileTitle),
                requireView(R.id.viewDashboardBarColor)
        )

        // Indices 0, 1 and 2 follow the attribute order in the DashboardTile styleable: bar color,
        // description and title.
        val styled = context.obtainStyledAttributes(attrs, R.styleable.DashboardTile, ZERO, ZERO)
        try {
            setTitle(styled.getString(2))
            val description = styled.getString(1)
            setDescription(description)

            // Only this check hides the description, and calling setDescription later with text
            // does not show it again.
            if (description.isNullOrBlank()) {
                binding.textDashboardTileDescription.hideView()
            }

            // Without a bar color attribute, the bar takes the theme's fill color.
            setBarColor(
                    styled.getColor(
                            0,
                            context.resolveColor(R.attr.fill)
                    )
            )
        } finally {
            styled.recycle()
        }
    }


    /**
     * Formats the text as Context.getString does, so a resource "%1$d refills" with the argument 3
     * gives "3 refills".
     */
    fun setDescriptionFormatted(@StringRes descriptionResId: Int, vararg formatArgs: Any) {
        setDescription(context.getString(descriptionResId, *formatArgs))
    }

    fun setTitleFormatted(@StringRes titleResId: Int, vararg formatArgs: Any) {
        setTitle(context.getString(titleResId, *formatArgs))
    }

    fun setBarColor(@ColorInt barColor: Int) {
        binding.viewDashboardBarColor.setBackgroundColor(barColor)
    }

    fun setDescription(description: String?) {
        binding.textDashboardTileDescription.setText(description)
    }

    fun setTitle(title: String?) {
        binding.textDashboardTileTitle.setText(title)
    }
}
