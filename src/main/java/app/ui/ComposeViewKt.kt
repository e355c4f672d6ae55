/*
 * Prepares a ComposeView: its composition is disposed when the view tree's lifecycle is destroyed,
 * it gets fixed content, and it is then passed to ViewVisibility.hide.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.fentero.core.ui.util.ViewVisibility

fun ComposeView.configure() {
  setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

  setContent(ComposeSingletons.lambdaContent)

  ViewVisibility.hide(this)
}
