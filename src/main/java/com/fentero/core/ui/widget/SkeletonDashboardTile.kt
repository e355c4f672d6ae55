/*
 * A card that inflates its skeleton layout into itself. startShimmer forwards to the shimmer
 * layout inside it, so nothing animates until a caller invokes it.
 */
package com.fentero.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import databinding.SkeletonDashboardTileBinding

class SkeletonDashboardTile @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
  : CardView(context, attrs, defStyle) {

  val binding: SkeletonDashboardTileBinding =
    SkeletonDashboardTileBinding.inflate(LayoutInflater.from(context), this, true)

  fun startShimmer() {
    binding.shimmerLayout.startShimmer()
  }
}
