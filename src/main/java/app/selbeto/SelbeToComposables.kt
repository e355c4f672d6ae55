/*
 * Holds two disclaimer paragraphs as reusable composable lambdas, each rendering one string
 * resource as footnote text.
 */
package app.selbeto

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import composables.text.FootnoteText
import com.weltenia.medcopharmacy.R

object SelbeToComposables {
    /**
     * Typed as LazyItemScope extensions so that each can be passed directly as item content in a
     * lazy list.
     */
    val paragraph1Lambda: @Composable LazyItemScope.() -> Unit =
        { FootnoteText(stringResource(R.string.over_the_counter_disclaimer_paragraph_1)) }

    val paragraph2Lambda: @Composable LazyItemScope.() -> Unit =
        { FootnoteText(stringResource(R.string.over_the_counter_disclaimer_paragraph_2)) }
}
