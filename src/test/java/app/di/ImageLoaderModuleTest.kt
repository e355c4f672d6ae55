package app.di

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.network2.SessionInterceptor
import coil3.ImageLoader
import dagger.internal.Provider
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The image loader as the component builds it: Coil over the app's own OkHttp client, whose
 * HTTP cache (not Coil's disk cache) keeps the images, sized from the volume within 5–50 MiB.
 */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderModuleTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val module = ImageLoaderModule()

    @Test
    fun loaderFetchesThroughTheCachingClientWithTheSessionHeaders() {
        val interceptor = SessionInterceptor()
        val loader: ImageLoader = ImageLoaderFactory.create(module, Provider { context }, Provider { interceptor }).get()
        assertNull(loader.diskCache)

        val client = module.createOkHttpClient(context, interceptor)
        assertTrue(client.interceptors.contains(interceptor))
        assertEquals(File(context.cacheDir, "coil_cache"), client.cache!!.directory)
        assertTrue(client.cache!!.maxSize() in 5L * 1024 * 1024..50L * 1024 * 1024)
    }

    private class ImageChain : Interceptor.Chain {
        private val request = Request.Builder().url("http://localhost/images/logo.jpg").build()
        override fun request() = request
        override fun proceed(request: Request): Response = Response.Builder()
            .request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .header("Cache-Control", "no-cache")
            .build()
        override fun connection(): Connection? = null
        override fun call(): Call = throw UnsupportedOperationException()
        override fun connectTimeoutMillis() = 0
        override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = this
        override fun readTimeoutMillis() = 0
        override fun withReadTimeout(timeout: Int, unit: TimeUnit) = this
        override fun writeTimeoutMillis() = 0
        override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = this
    }

    @Test
    fun imageResponsesAreStoredWithAMaxAgeTheCacheReads() {
        val client = module.createOkHttpClient(context, SessionInterceptor())
        val response = client.networkInterceptors.single().intercept(ImageChain())
        assertEquals(0, response.cacheControl.maxAgeSeconds)
    }
}
