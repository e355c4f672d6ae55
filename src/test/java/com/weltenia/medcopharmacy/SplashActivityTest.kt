/*
 * Robolectric test for the splash screen, which opens the web screen after a delay on the main
 * looper and then finishes. Robolectric's main looper is paused, so nothing starts until the test
 * advances time by 500 ms.
 */
package com.weltenia.medcopharmacy

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.weltenia.medcopharmacy.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SplashActivityTest {

    @Test
    fun opensTheMobileWebScreenAfterTheDelayWithTheNonEmptyExtras() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("Token", "abc").putExtra("deeplink", "")
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Right after setup, nothing has been started and the splash is still open.
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertFalse(activity.isFinishing)

        // Runs the main-looper tasks due within 500 ms, which includes the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MobileWebActivity::class.java.name, next.component!!.className)
        // A non-empty extra such as Token is copied onto the next intent.
        assertEquals("abc", next.getStringExtra("Token"))
        // An empty extra is not forwarded.
        assertFalse(next.hasExtra("deeplink"))
        assertTrue(activity.isFinishing)
    }
}
