/*
 * Holds the divider and disclaimer rows of the dependents LazyColumn as composable lambdas kept
 * once in an object. buildDependentsList therefore passes the same lambda instances on every
 * rebuild.
 */
package sybetro.dependents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dividers.DividerPrimary
import app.ui.theme.LocalAppDimens
import com.weltenia.medcopharmacy.R
import composables.text.BodyText
import app.ui.theme.AppTheme

/**
 * Shared item content for the dependents list.
 */
internal object DependentsScreenSingletons {

    /**
     * Both lambdas receive the LazyItemScope from item { } and delegate to the extension
     * composables below, and buildDependentsList invokes them with that scope.
     */
    val disclaimerLambda: @Composable LazyItemScope.() -> Unit = { DisclaimerItem() }

    val dividerLambda: @Composable LazyItemScope.() -> Unit = { DividerItem() }

    @Composable
    internal fun LazyItemScope.DividerItem() {
        DividerPrimary()
    }

    @Composable
    internal fun LazyItemScope.DisclaimerItem() {
        // Fills the row width, sizes to the text height and pads with contentPadding read from
        // LocalAppDimens.
        BodyText(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(LocalAppDimens.current.contentPadding),
            text = stringResource(R.string.digitalID_covered_dependents_screen_disclaimer),
            color = AppTheme.colors.textPrimary
        )
    }
}
