/*
 * Sets up image loading over HTTP. provideImageLoader builds a Coil ImageLoader whose network
 * fetcher gets its OkHttpClient from createOkHttpClient, and provideImageManager wraps that loader
 * in a CoilImageLoader exposed as Tracker. The client caches responses in an OkHttp disk cache
 * under the app cache directory, sized by ImageCacheConfig, while Coil's own disk cache is off. A
 * companion network interceptor sets Cache-Control to max-age=0 on every network response, so
 * entries are already stale when stored.
 */
package app.di

import android.content.Context
import android.os.StatFs
import app.common.CoilImageLoader
import coil3.ImageLoader
import coil3.Uri
import coil3.ComponentRegistry
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.crossfade
import httpclients.OkHttpClients
import java.io.File
import app.navigation3.Tracker
import app.network2.SessionInterceptor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class ImageLoaderModule {

    fun createOkHttpClient(context: Context, headerInterceptor: SessionInterceptor): OkHttpClient {
        val cacheConfig = ImageCacheConfig()
        val cacheDirectory = cacheConfig.resolveCacheDirectory(context)
        // The directory is created before it is measured, so StatFs can read its volume instead of
        // failing.
        val cacheSize = cacheConfig.calculateCacheSize(cacheDirectory)

        // Network interceptors see only server responses, so the header rewrite happens before the
        // cache stores them. headerInterceptor, as an application interceptor, runs once per call,
        // including cache hits.
        val builder = OkHttpClient.Builder()
            .addNetworkInterceptor(cacheControlInterceptor)
            .addInterceptor(headerInterceptor)
            .cache(Cache(cacheDirectory, cacheSize))
        return OkHttpClients.build(builder)
    }

    fun provideImageLoader(context: Context, headerInterceptor: SessionInterceptor): ImageLoader {
        return ImageLoader.Builder(context)
            .diskCache(null)
            .components(
                ComponentRegistry.Builder()
                    .add(OkHttpNetworkFetcherFactory(callFactory = { createOkHttpClient(context, headerInterceptor) }),
                        Uri::class)
                    .build())
            .crossfade(true)
            .build()
    }

    fun provideImageManager(imageLoader: ImageLoader, context: Context): Tracker {
        return CoilImageLoader(imageLoader, context)
    }

    companion object {
        private val cacheControlInterceptor = Interceptor { chain -> rewriteCacheControl(chain) }

        private fun rewriteCacheControl(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val originalResponse = chain.proceed(request)
            return originalResponse.newBuilder()
                .header("Cache-Control", "max-age=0")
                .build()
        }
    }

    class ImageCacheConfig {
        private val minSize = 5 * 1024 * 1024L // 5 MiB
        private val maxSize = 50 * 1024 * 1024L // 50 MiB
        /**
         * Used as a plain divisor, so the assigned size is total bytes / 50, which is 2% of the
         * volume.
         */
        private val sizeDivisorPercent = 50

        fun resolveCacheDirectory(context: Context): File {
            return File(context.applicationContext.cacheDir, "coil_cache").apply {
                if (!exists()) mkdirs()
            }
        }

        fun calculateCacheSize(directory: File): Long {
            val stats = try {
                StatFs(directory.absolutePath)
            } catch (ignored: IllegalArgumentException) {
                return minSize
            }

            // Uses the volume's total capacity, not its free space.
            val totalBytes = stats.let {
                it.blockCountLong * it.blockSizeLong
            }
            // A 64 GiB volume gives about 1.28 GiB, which is clamped down to 50 MiB. A 200 MiB
            // volume gives 4 MiB, which is raised to 5 MiB.
            val assignedSize = totalBytes / sizeDivisorPercent
            return assignedSize.coerceIn(minSize, maxSize)
        }
    }
}
