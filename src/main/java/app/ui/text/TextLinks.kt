/*
 * String helpers for display: capitalizing, keeping only digits, collapsing whitespace, parsing
 * ISO dates, and turning substrings into clickable links. linkify and linkifyAll attach spans from
 * createLinkSpan, which colors the text from the theme's secondary attribute and removes the
 * underline.
 */
package app.ui.text

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.ArrayMap
import android.view.View
import app.navigation3.DateFormatter
import app.navigation3.LayoutIds
import java.time.LocalDate
import java.util.Locale

fun String.capitalize(locale: Locale = Locale.getDefault()): String {
    // Only a lowercase first character changes, so "abc" becomes "Abc" while "1abc" is returned as
    // is.
    return if (this.isNotEmpty() && this[0].isLowerCase()) {
        this.substring(0, 1).uppercase(locale) + this.substring(1)
    } else {
        this
    }
}

private fun createLinkSpan(
    context: Context,
    onClick: (() -> Unit)?
): ClickableSpan {
    // A null onClick still styles the text, but tapping it does nothing.
    return createClickableSpan(
        color = context.getThemeAttrData(LayoutIds.secondaryResId)
    ) { onClick?.invoke() }
}

private fun createClickableSpan(
    color: Int, onClick: () -> Unit
): ClickableSpan = object : ClickableSpan() {
    override fun onClick(textView: View) {
        onClick()
    }

    override fun updateDrawState(drawState: TextPaint) {
        super.updateDrawState(drawState)
        drawState.color = color
        drawState.isUnderlineText = false
    }
}

fun String.linkifyAll(
    context: Context,
    linkTextList: ArrayMap<String, out (() -> Unit)?>,
): CharSequence {
    val spannableString = SpannableString(this)
    for ((key, value) in linkTextList) {
        // Only the first occurrence of each key is linked, and a key missing from the text is
        // skipped.
        if (this.contains(key)) {
            val spanClick = createLinkSpan(context, value)
            spannableString.setSpan(
                spanClick,
                this.indexOf(key),
                this.indexOf(key) + key.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return spannableString
}

fun String.linkify(
    context: Context,
    linkText: String,
    onClick: (() -> Unit)?,
): CharSequence {
    if (!this.contains(linkText)) return SpannableString(this)

    val linkedText = SpannableString(this)
    linkedText.setSpan(
        createLinkSpan(context, onClick),
        linkedText.indexOf(linkText),
        linkedText.indexOf(linkText) + linkText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return linkedText
}

fun String.parseLocalDate(): LocalDate? {
    return DateFormatter.parseIsoDate(this)
}

fun String.digitsOnly(): String {
    return buildString {
        // isDigit accepts any Unicode digit, so "+1 (55) 5" becomes "1555".
        this@digitsOnly.forEach {
            if (it.isDigit()) append(it)
        }
    }
}

fun String.normalizeWhitespace(): String {
    // Each run of whitespace, including tabs and newlines, becomes one space, and then the ends
    // are trimmed, so " a\n\tb " gives "a b".
    return this.replace("\\s+".toRegex(), " ").trim()
}
