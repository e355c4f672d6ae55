package app.di

import java.security.KeyStoreException
import java.security.NoSuchProviderException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * The biometric keys as the component asks for them: without the platform's AndroidKeyStore the
 * module fails loudly, keeping the provider's exception as the cause.
 */
class BiometricModuleTest {

    private val module = BiometricModule()

    @Test
    fun missingAndroidKeyStoreFailsWithTheCauseKept() {
        try {
            KeyStoreFactory.create(module).get()
            fail("a key store without AndroidKeyStore")
        } catch (e: RuntimeException) {
            assertEquals("Failed to get an instance of KeyStore", e.message)
            assertTrue(e.cause is KeyStoreException)
        }
        try {
            KeyGeneratorFactory.create(module).get()
            fail("a key generator without AndroidKeyStore")
        } catch (e: RuntimeException) {
            assertEquals("Failed to get an instance of KeyGenerator", e.message)
            assertTrue(e.cause is NoSuchProviderException)
        }
    }
}
