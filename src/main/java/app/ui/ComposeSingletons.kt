package app.ui

import androidx.compose.runtime.Composable

/**
 * Holds the content lambda that [configure] sets on a ComposeView. It emits nothing.
 */
object ComposeSingletons {
    val lambdaContent: @Composable () -> Unit = {}
}
