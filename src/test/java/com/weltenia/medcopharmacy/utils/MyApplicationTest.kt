/*
 * Robolectric tests for the application object's stored flags, its encrypted preference entries
 * and the device details it captures. Flags are read and written through paired getters and
 * setters and are reported as booleans or "Y"/"N" strings. Encrypted entries depend on the session
 * key set through getSession, which is static, so clearSession resets it after each test.
 */
package com.weltenia.medcopharmacy.utils

import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MyApplicationTest {

    private val app = RuntimeEnvironment.getApplication() as MyApplication

    @After
    fun clearSession() {
        // The session key is static; clearing it stops one test's key from unlocking entries in
        // the next.
        MyApplication.getSession().setEncryptionKey(null)
    }

    @Test
    fun flagsHaveTheirDefaultsUntilSet() {
        assertTrue(app.isFirstTime())
        assertEquals("Y", app.getFirstTimeAlert())
        assertTrue(app.isPrivacySettingsOn())
        assertEquals("N", app.getOhiDoNotShow())

        // Every flag is set first, and all are read back afterward.
        app.setFirstTimeDone()
        app.setFirstTimeAlertDone()
        app.setPrivacySettings(false)
        app.setOhiDoNotShow(true)
        app.setPebbleDoNotShow(true)
        app.setMultipleGroupUpdateDoNotShow(true)

        assertFalse(app.isFirstTime())
        assertEquals("N", app.getFirstTimeAlert())
        assertFalse(app.isPrivacySettingsOn())
        assertEquals("Y", app.getOhiDoNotShow())
        assertEquals("Y", app.getPebbleDoNotShow())
        // The group-update flag stays "N" because only the multiple-group flag was set, so the two
        // are stored separately.
        assertEquals("N", app.getGroupUpdateDoNotShow())
        assertEquals("Y", app.getMultipleGroupUpdateDoNotShow())
    }

    @Test
    fun aFlagHoldingANonBooleanFallsBackToItsDefault() {
        // Non-boolean strings are written under two flag keys; commit() writes synchronously, so
        // the getters see them at once.
        MyApplication.welteniaPrefs.edit().putString("privacy_settings", "no").putString("first_time_alert", "x").commit()
        assertTrue(app.isPrivacySettingsOn())
        assertEquals("Y", app.getFirstTimeAlert())
    }

    @Test
    fun encryptedEntriesNeedTheSessionKey() {
        // Preferences for the id "42" are opened before any encrypted write.
        app.openPrefs("42")
        app.putEncrypted("hidden_drugs_42", "secret list")
        // Without a session key nothing is written.
        assertNull(app.getEncrypted("hidden_drugs_42"))

        MyApplication.getSession().setEncryptionKey("session-key")
        // The double negative asserts that hasSession() is true once a key is set.
        assertFalse(MyApplication.hasSession().not())
        app.putEncrypted("hidden_drugs_42", "secret list")
        assertEquals("secret list", app.getEncrypted("hidden_drugs_42"))

        // Another key cannot read it back.
        MyApplication.getSession().setEncryptionKey("other")
        // Reading with a different key is expected to give null rather than garbled text.
        assertNull(app.getEncrypted("hidden_drugs_42"))
    }

    @Test
    fun deviceDetailsAreCapturedAtStart() {
        assertEquals(android.os.Build.MODEL, MyApplication.getDeviceModel())
        assertEquals(android.os.Build.VERSION.RELEASE, MyApplication.getOsVersion())
        // isQnx() is expected to be false on the Robolectric device.
        assertFalse(MyApplication.isQnx())
    }
}
