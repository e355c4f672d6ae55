/*
 * Holds composable content that the details screen reuses.
 */
package app.pridevan.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.weltenia.medcopharmacy.R
import composables.text.HeadlineText
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.theme.LocalAppDimens
import androidx.compose.ui.text.style.TextAlign

/**
 * Keeping the lambda in an object gives one shared instance across recompositions. Its
 * LazyItemScope receiver lets it serve directly as list item content, and it reads padding from
 * LocalAppDimens during composition.
 */
internal object PriorAuthorizationDetailsScreenSingletons {

  // List item shown when there is no prior authorization information
  val emptyStateItem: @Composable LazyItemScope.() -> Unit = {
    HeadlineText(
      text = stringResource(R.string.prior_auth_no_information_available),
      modifier = Modifier.padding(LocalAppDimens.current.defaultPadding),
      textAlign = TextAlign.Center
    )
  }
}
