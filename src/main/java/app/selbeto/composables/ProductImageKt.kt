/*
 * Shows a product image fetched with Coil from an optional URL, or a fixed placeholder icon. Load
 * progress lives in remembered Compose state that starts at LOADING. Coil's success callback sets
 * SUCCESS, and its error callback sets ERROR and logs the failure. Because ERROR fails the first
 * branch, the next recomposition swaps the image for the placeholder. With no URL at all, the
 * placeholder is drawn at once.
 */
package app.selbeto.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.logging.Logger
import app.result.Option
import app.result.Some
import app.result.isNone
import app.result.isSome
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.weltenia.medcopharmacy.R

@Composable
fun ProductImage(
    modifier: Modifier = Modifier,
    imageUrl: Option<String>,
    cardColors: ProductCardColors
) {
    // Remembered without a key, so the state lasts as long as this composable stays in the
    // composition.
    val loadState = remember { mutableStateOf(LoadState.LOADING) }

    when {
        // Shows the image while it is loading or after it succeeds. Only a missing URL or a
        // recorded error falls through to the placeholder.
        !imageUrl.isNone() && loadState.loadState != LoadState.ERROR -> {
            // Narrows imageUrl to Some before the cast below.
            if (imageUrl.isSome()) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data((imageUrl as Some<String>).value)
                        .build(),
                    contentDescription = null,
                    modifier = modifier.fillMaxWidth(),
                    onSuccess = { state ->
                        loadState.onSuccess(state)
                    },
                    onError = { state ->
                        loadState.onError(imageUrl, state)
                    },
                    contentScale = ContentScale.Fit
                )
            }
        }
        else ->
            // Placeholder shown when there is no image or it failed to load
            Icon(
                painter = painterResource(id = R.drawable.icon_home_delivery),
                contentDescription = null,
                modifier = modifier.size(72.dp),
                tint = cardColors.placeholderIconColor
            )
    }
}

/**
 * Makes the state's value readable and writable under the name loadState for the helpers below.
 */
private var MutableState<LoadState>.loadState: LoadState
    get() = value
    set(value) {
        this.value = value
    }

private fun MutableState<LoadState>.onSuccess(state: AsyncImagePainter.State.Success) {
    loadState = LoadState.SUCCESS
}

/**
 * Only called from the branch where imageUrl is Some, which the cast in the log message relies on.
 */
private fun MutableState<LoadState>.onError(imageUrl: Option<String>, state: AsyncImagePainter.State.Error) {
    loadState = LoadState.ERROR
    Logger.e(state.result.throwable, "Failed to load image: ${(imageUrl as Some<String>).value}")
}
