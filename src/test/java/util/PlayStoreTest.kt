/*
 * Checks openPlayStore's fallback on a device with no store app. The package manager resolves only
 * the web details URL for this activity's package, and the test expects the started activity to
 * carry exactly that URL.
 */
package util

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayStoreTest {

    @Test
    fun onADeviceWithoutAStoreAppTheStorePageOpensInTheBrowser() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val web = "https://play.google.com/store/apps/details?id=${activity.packageName}"
        // Only a browser is installed, and starting an intent that nothing handles fails as on a device.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        openPlayStore(activity)

        // The safe call turns a missing start into null, so the test fails on the equality instead
        // of throwing.
        assertEquals(web, shadowOf(activity).nextStartedActivity?.dataString)
    }
}
