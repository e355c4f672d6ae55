/*
 * Checks how AppConfig picks its base URLs. When the backend URL system property is set, every URL
 * is derived from it; otherwise the chosen environment's own URLs stand. Both tests go through
 * setEnvironment, and the @After step clears the property and resets to PROD so no test leaks
 * settings into the next.
 */
package config

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class AppConfigTest {

    @After
    fun clearSetting() {
        // The property is cleared before the reset, the same order the first test uses when it
        // sets it before calling setEnvironment, so PROD is applied without the override.
        System.clearProperty(AppConfig.BACKEND_URL_PROPERTY)
        AppConfig.setEnvironment(AppConfig.PROD)
    }

    @Test
    fun `backend setting points every base URL at the backend, as the stand-in serves them`() {
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, "http://127.0.0.1:8089/")
        AppConfig.setEnvironment(AppConfig.PROD)

        assertEquals("http://127.0.0.1:8089/api/patient/v1/", AppConfig.current.baseUrl)
        assertEquals("http://127.0.0.1:8089/api/patient/v1/", AppConfig.urls.baseUrl)
        assertEquals("http://127.0.0.1:8089/api/patient/v1/", AppConfig.endpoints.ssoUrl())
        assertEquals("http://127.0.0.1:8089/", AppConfig.current.draveRioBaseUrl)
        assertEquals("http://127.0.0.1:8089/paymetrics/", AppConfig.current.tokenizationBaseUrl)
    }

    @Test
    fun `without the setting the environment's own URLs are used`() {
        // Returns early when the environment variable is set, since this test only covers the case
        // with no override.
        if (System.getenv(AppConfig.BACKEND_URL_ENV) != null) return
        val env = AppConfig("TEST", "https://a.invalid/api/", "https://a.invalid/sso/", "https://a.invalid/", "https://a.invalid/tok/")
        AppConfig.setEnvironment(env)

        assertEquals("https://a.invalid/api/", AppConfig.current.baseUrl)
        assertEquals("https://a.invalid/sso/", AppConfig.current.ssoBaseUrl)
        assertEquals("https://a.invalid/tok/", AppConfig.current.tokenizationBaseUrl)
    }
}
