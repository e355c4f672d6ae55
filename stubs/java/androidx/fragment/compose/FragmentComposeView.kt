// Stand-in for androidx.fragment:fragment-compose's Fragment.content {} (the registry serves no
// version of that artifact): a ComposeView on the fragment's context showing the given content.
package androidx.fragment.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

fun Fragment.content(content: @Composable () -> Unit): ComposeView {
    val composeView = ComposeView(requireContext())
    composeView.setContent(content)
    return composeView
}
