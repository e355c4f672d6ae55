package app.ui

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

fun ComposeView.configure() {
  setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

  // The view gets content but stays GONE until shown.
  setContent(ComposeSingletons.getComposable())

  hide()
}
