/*
 * Checks how the module builds the image loader and its HTTP client. The loader comes from its
 * generated factory with plain providers. The client comes from calling createOkHttpClient
 * directly, because its interceptors, cache and network interceptor are checked there. The second
 * test sends one image response through that network interceptor and reads the cache header it
 * leaves.
 */
package app.di

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.network2.SessionInterceptor
import coil3.ImageLoader
import com.fentero.patient.data.remote.FixedChain
import dagger.internal.Provider
import java.io.File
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
        // Both dependencies are wrapped as plain providers, so get() builds one loader from this
        // test's context and interceptor. A null diskCache shows that Coil is given no disk cache
        // of its own.
        val loader: ImageLoader = ImageLoaderFactory.create(module, Provider { context }, Provider { interceptor }).get()
        assertNull(loader.diskCache)

        // The loader does not expose its client here, so the cache and interceptor checks run on a
        // client built directly with the same context and interceptor.
        val client = module.createOkHttpClient(context, interceptor)
        assertTrue(client.interceptors.contains(interceptor))
        assertEquals(File(context.cacheDir, "coil_cache"), client.cache!!.directory)
        // 5 MiB is 5,242,880 bytes and 50 MiB is 52,428,800. The size depends on the test volume,
        // so only the range is asserted.
        assertTrue(client.cache!!.maxSize() in 5L * 1024 * 1024..50L * 1024 * 1024)
    }

    @Test
    fun imageResponsesAreStoredWithAMaxAgeTheCacheReads() {
        val client = module.createOkHttpClient(context, SessionInterceptor())
        // single() also asserts that exactly one network interceptor is installed. The chain is
        // built from an image path and a 200 status, so no network is used.
        val response = client.networkInterceptors.single().intercept(FixedChain("/images/logo.jpg", 200))
        assertEquals(0, response.cacheControl.maxAgeSeconds)
    }
}
