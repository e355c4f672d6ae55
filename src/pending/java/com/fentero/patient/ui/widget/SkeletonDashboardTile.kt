/*
 * Shows a placeholder dashboard tile while content loads, built as a card that wraps an inflated
 * skeleton layout. The init block inflates the layout, checks that each required child view exists
 * and packs them into a binding, so a tile is only constructed when the layout is complete.
 * Callers then call startShimmer to start the looping animation on the shimmer view held by that
 * binding.
 */
package com.fentero.patient.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentero.patient.ui.home.ShimmerFrameLayout
import com.weltenia.medcopharmacy.R
import shared.base.app.databinding.DashboardSkeletonTileBinding
import shared.base.app.ui.shimmer.ShimmerUpdateListener

/**
 * Loading-state dashboard tile with a shimmer animation.
 */
class SkeletonDashboardTile @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
) : CardView(context, attrs, 0) {
    /**
     * Assigned once in init; the binding's root is the inflated layout, not this card.
     */
    val binding: DashboardSkeletonTileBinding
    init {
        // Passing this as parent with attachToRoot false returns the layout's own root, which the
        // cast to ConstraintLayout below needs; addView then attaches it.
        val root = LayoutInflater.from(context).inflate(
                R.layout.dashboard_skeleton_tile_layout,
                this,
                false
        )
        addView(root)
        // Look up every view of the layout; the first missing one fails.
        fun missingView(id: Int) = NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(id))
        )
        val imageDashboardTileIcon = root.findViewById<ImageView>(R.id.imageDashboardTileIcon)
                ?: throw missingView(R.id.imageDashboardTileIcon)
        val shimmerAnimation = root.findViewById<ShimmerFrameLayout>(R.id.shimmerAnimation)
                ?: throw missingView(R.id.shimmerAnimation)
        val space = root.findViewById<Space>(R.id.space)
                ?: throw missingView(R.id.space)
        val textDashboardTileDescription = root.findViewById<View>(R.id.textDashboardTileDescription)
                ?: throw missingView(R.id.textDashboardTileDescription)
        val textDashboardTileTitle = root.findViewById<View>(R.id.textDashboardTileTitle)
                ?: throw missingView(R.id.textDashboardTileTitle)
        val viewDashboardBarColor = root.findViewById<View>(R.id.viewDashboardBarColor)
                ?: throw missingView(R.id.viewDashboardBarColor)
        val viewDashboardTileChevron = root.findViewById<View>(R.id.viewDashboardTileChevron)
                ?: throw missingView(R.id.viewDashboardTileChevron)
        val viewExtendedDescriptionBottom = root.findViewById<View>(R.id.viewExtendedDescriptionBottom)
                ?: throw missingView(R.id.viewExtendedDescriptionBottom)
        val viewExtendedDescriptionTop = root.findViewById<View>(R.id.viewExtendedDescriptionTop)
                ?: throw missingView(R.id.viewExtendedDescriptionTop)
        // Fails with ClassCastException if the layout's top element is not a ConstraintLayout;
        // argument order must match the binding constructor.
        binding = DashboardSkeletonTileBinding(
                root as ConstraintLayout,
                imageDashboardTileIcon,
                shimmerAnimation,
                space,
                textDashboardTileDescription,
                textDashboardTileTitle,
                viewDashboardBarColor,
                viewDashboardTileChevron,
                viewExtendedDescriptionBottom,
                viewExtendedDescriptionTop
        )
    }

    /**
     * Starts the endlessly repeating shimmer animation.
     */
    fun startShimmer() {
        binding.shimmerAnimation.apply {
            // ViewGroups skip their own drawing by default; clearing the flag lets the shimmer
            // layout draw.
            setWillNotDraw(false)
            // Renders the shimmer layout into a hardware layer composited with its own paint.
            setLayerType(LAYER_TYPE_HARDWARE, paint)
            updateShader()
            // Each call to startShimmer registers one more update listener on the same animator.
            animator.addUpdateListener(ShimmerUpdateListener(this))
            // RESTART with INFINITE means every 2000 ms cycle begins again from the start, so the
            // animation never ends on its own.
            animator.repeatMode = ValueAnimator.RESTART
            animator.repeatCount = ValueAnimator.INFINITE
            animator.duration = 2000
            animator.start()
        }
    }
}
