/*
 * Loads an image URL into a plain bitmap through the injected Coil ImageLoader to serve as a
 * Tracker. A failed load is logged and returns null instead of throwing, and flush shuts the
 * loader down.
 */
package app.common

import android.content.Context
import app.navigation3.Tracker
import coil3.ImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap
import timber.log.Timber
import coil3.request.allowHardware

class CoilImageLoader(
    private val imageLoader: ImageLoader,
    private val context: Context,
) : Tracker {
    override suspend fun track(url: String): Any? {
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .build()

        return when (val result = imageLoader.execute(request)) {
            is SuccessResult -> result.image.toBitmap()
            is ErrorResult -> {
                Timber.e(result.throwable, "Failed to load image: $url")
                null
            }
        }
    }

    override fun flush() = imageLoader.shutdown()
}
