/*
 * Thin Compose wrappers that give the contact-us screen its text styles, divider and spacing by
 * delegating to the app's shared text composables and dimens.
 */
package com.fentero.patient.ui.contactus

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dividers.DividerPrimary
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import composables.text.BodyText
import composables.text.HeadlineText
import composables.text.SubHeadlineText
import composables.text.TitleText
import ui.composables.ClickableString
import ui.composables.clickable

/** Spacing of the Centene contact-us screen, taken from the app's dimens. */
internal object Dimens {
    /**
     * These three getters read LocalAppDimens on each call, so they follow the dimens the
     * surrounding composition provides and only a composable can read them.
     */
    val screenPadding: Dp @Composable get() = LocalAppDimens.current.screenPadding
    val spacingStandard: Dp @Composable get() = LocalAppDimens.current.spacing
    val iconSizeStandard: Dp @Composable get() = LocalAppDimens.current.iconSize
    /**
     * A fixed size, not taken from the dimens, so the theme does not change it.
     */
    val spacing48: Dp = 48.dp
}

/** A tappable part of a [TextBody] text. */
internal fun RedactedAnnotatedString(text: String, onClick: () -> Unit): ClickableString =
    text.clickable(onClick = onClick)

/**
 * The clickable parts pass through as BodyText's links; with the default empty list nothing in the
 * text is tappable.
 */
@Composable
internal fun TextBody(
    text: String,
    textAlign: TextAlign? = null,
    color: Color = AppTheme.colors.text,
    annotatedStringList: List<ClickableString> = emptyList(),
) = BodyText(text = text, color = color, textAlign = textAlign, links = annotatedStringList)

@Composable
internal fun TextTitle(text: String) = TitleText(text = text)

@Composable
internal fun TextSubtitle(text: String) = SubHeadlineText(text = text)

@Composable
internal fun TextBodyEmphasized(text: String) = HeadlineText(text = text)

@Composable
internal fun DottedHorizontalDivider() = DividerPrimary()
