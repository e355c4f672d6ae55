package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds every text size, line height and spacing value as a default, so a variant can change
 * single values with copy() and keep the rest. Sizes and line heights use sp, which follows the
 * user's font scale; spacing, icon and corner values use dp and do not. Each line height is set
 * above its matching text size, for example body text at 17sp on a 22sp line and large title at
 * 34sp on 41sp; changing one without the other can let lines crowd or clip. Fields with the same
 * value, such as body1, h6, button, text_body and text_headline at 17sp, or touch_target and
 * touch_target_min_height at 48dp, are separate properties, so changing one leaves the others as
 * they are.
 */
data class Dimensions(
    val body1: TextUnit = 17.sp,
    val h4: TextUnit = 22.sp,
    val h5: TextUnit = 20.sp,
    val h6: TextUnit = 17.sp,
    val button: TextUnit = 17.sp,
    val caption: TextUnit = 12.sp,

    // iOS-style text sizes
    // Caption 2 (11pt) - Smallest text
    val text_caption_2: TextUnit = 11.sp,

    // Caption 1 (12pt) - Small text
    val text_caption_1: TextUnit = 12.sp,

    // Footnote (13pt) - Small text
    val text_footnote: TextUnit = 13.sp,

    // Subhead (15pt)
    val text_subhead: TextUnit = 15.sp,

    // Callout (16pt)
    val text_callout: TextUnit = 16.sp,

    // Body (17pt) - Primary text
    val text_body: TextUnit = 17.sp,

    // Headline (17pt)
    val text_headline: TextUnit = 17.sp,

    // Title 3 (20pt) - Level 3 heading
    val text_title_3: TextUnit = 20.sp,

    // Title 2 (22pt) - Level 2 heading
    val text_title_2: TextUnit = 22.sp,

    // Title 1 (28pt) - Level 1 heading
    val text_title_1: TextUnit = 28.sp,

    // Large Title (34pt) - Largest text
    val text_large_title: TextUnit = 34.sp,

    // Caption 2 (13pt line height)
    val line_height_caption_2: TextUnit = 13.sp,

    // Caption 1 (16pt line height)
    val line_height_caption_1: TextUnit = 16.sp,

    // Footnote (18pt line height)
    val line_height_footnote: TextUnit = 18.sp,

    // Subhead (20pt line height)
    val line_height_subhead: TextUnit = 20.sp,

    // Callout (21pt line height)
    val line_height_callout: TextUnit = 21.sp,

    // Body (22pt line height)
    val line_height_body: TextUnit = 22.sp,

    // Headline (22pt line height)
    val line_height_headline: TextUnit = 22.sp,

    // Title 3 (25pt line height)
    val line_height_title_3: TextUnit = 25.sp,

    // Title 2 (28pt line height)
    val line_height_title_2: TextUnit = 28.sp,

    // Title 1 (34pt line height)
    val line_height_title_1: TextUnit = 34.sp,

    // Large Title (41pt line height)
    val line_height_large_title: TextUnit = 41.sp,

    // Micro spacing
    val spacing_micro: Dp = 2.dp,

    // Very small spacing
    val spacing_very_small: Dp = 4.dp,

    // Bit small spacing
    val spacing_bit_small: Dp = 6.dp,

    // Small spacing
    val spacing_small: Dp = 8.dp,

    // Medium spacing
    val spacing_medium: Dp = 16.dp,

    // Large spacing
    val spacing_large: Dp = 24.dp,

    // Extra large spacing
    val spacing_x_large: Dp = 32.dp,

    // Extra extra large spacing
    val spacing_xx_large: Dp = 40.dp,

    // Extra extra extra large spacing
    val spacing_xxx_large: Dp = 48.dp,

    // Extra extra extra extra large spacing
    val spacing_xxxx_large: Dp = 96.dp,

    // Touch target minimum height
    val touch_target_min_height: Dp = 48.dp,

    // Color bar height
    val colorBarHeight: Dp = 8.dp,

    // Gap between icon and text - Small spacing
    val button_icon_spacing: Dp = 8.dp,

    // Button icon size
    val button_icon_size: Dp = 24.dp,

    // Divider thickness
    val divider_thickness: Dp = 1.dp,

    // Chevron icon size - Standard icon size
    val chevron_icon_size: Dp = 24.dp,

    // Close icon size
    val close_icon_size: Dp = 40.dp,

    // Inline banner icon size
    val inline_banner_icon_size: Dp = 24.dp,

    // Inline error icon size - Larger icon for error messages
    val inline_error_icon_size: Dp = 32.dp,

    // Section title icon size
    val section_title_icon_size: Dp = 32.dp,

    // Standard screen padding - Common padding for screen edges
    val standard_screen_padding: Dp = 16.dp,

    // Primary card corner radius - Standard corner radius for main cards
    val primary_card_corner_radius: Dp = 5.dp,

    // Secondary card corner radius - Corner radius for secondary/nested cards
    val secondary_card_corner_radius: Dp = 10.dp,

    val tiny_icon_size: Dp = 16.dp,
    val small_icon_size: Dp = 48.dp,
    val standard_icon_size: Dp = 24.dp,
    val large_icon_size: Dp = 96.dp,
    val elevation_normal: Dp = 2.dp,
    val pager_indicator_size: Dp = 12.dp,
    val touch_target: Dp = 48.dp
)
