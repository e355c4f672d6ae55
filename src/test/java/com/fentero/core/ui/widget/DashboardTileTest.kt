/*
 * Tests DashboardTile through its binding. With no attributes, the description is hidden, the
 * image is shown and the bar uses dashboard_tile_default_bar. Title, description and barColor
 * attributes fill the views and make the description visible. setFormattedDescription formats a
 * string resource with its arguments. A ContextThemeWrapper around AppTheme supplies the theme
 * attributes the view resolves while inflating.
 */
package com.fentero.core.ui.widget

import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import androidx.core.content.ContextCompat
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DashboardTileTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun `without a description the text is hidden and the bar takes the default colour`() {
        val tile = DashboardTile(context)

        assertEquals(View.GONE, tile.binding.textDashboardTileDescription.visibility)
        assertEquals(View.VISIBLE, tile.binding.imageDashboardTile.visibility)
        assertEquals(
            ContextCompat.getColor(context, R.color.dashboard_tile_default_bar),
            (tile.binding.viewDashboardTileBar.background as ColorDrawable).color
        )
    }

    @Test
    fun `layout attributes set title, description and bar colour`() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.title, "Orders")
            .addAttribute(R.attr.description, "Two on the way")
            .addAttribute(R.attr.barColor, "#FF00FF00")
            .build()

        val tile = DashboardTile(context, attrs)

        assertEquals("Orders", tile.binding.textDashboardTileTitle.text.toString())
        assertEquals("Two on the way", tile.binding.textDashboardTileDescription.text.toString())
        assertEquals(View.VISIBLE, tile.binding.textDashboardTileDescription.visibility)
        // 0xFF00FF00 is past Int's range, so the literal is a Long. toInt gives the same signed
        // ARGB Int that ColorDrawable reports.
        assertEquals(0xFF00FF00.toInt(), (tile.binding.viewDashboardTileBar.background as ColorDrawable).color)
    }

    @Test
    fun `formatted description fills its placeholders`() {
        val tile = DashboardTile(context)
        tile.setFormattedDescription(R.string.memberBadgeNameFormat, "Ann", "Lee")
        // The expected text comes from the same format call with the same arguments. The test
        // therefore checks that both values reach the placeholders in order, not the resource's
        // wording.
        assertEquals(context.getString(R.string.memberBadgeNameFormat, "Ann", "Lee"), tile.binding.textDashboardTileDescription.text.toString())
    }
}
