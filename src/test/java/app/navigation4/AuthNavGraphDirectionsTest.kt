/*
 * Checks that DeepLink.from reads a Branch session's path from BranchIoInitializer, clears it, and
 * maps unknown paths to the dashboard, and that toLogin puts the resulting link and a false
 * timeout flag in its bundle.
 */
package app.navigation4

import app.analytics.BranchIoInitializer
import app.coroutine.ScopedCoroutineOwner
import app.profile2.ProfileObserverHub
import com.fentero.patient.data.local.deeplink.DeepLink
import com.weltenia.medcopharmacy.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Branch session's deep link, read once from the initializer, carried to the login screen. */
@RunWith(RobolectricTestRunner::class)
class AuthNavGraphDirectionsTest {

    /**
     * JUnit makes a new test object for each test, so each test gets its own initializer and
     * branchData does not carry over between tests.
     */
    private val branch = BranchIoInitializer(ProfileObserverHub(), ScopedCoroutineOwner())

    @Test
    fun branchDeepLinkIsReadOnceAndGoesToLoginWithTheDirections() {
        // The backslash keeps Kotlin from reading $deeplink_path as a string template, so the key
        // is stored literally.
        branch.branchData = JSONObject().put("\$deeplink_path", "orders")

        val deepLink = DeepLink.from(branch)
        val directions = AuthNavGraphDirections.toLogin(deepLink)

        assertEquals(DeepLink.BranchIoDeepLink(DeepLink.Destination.Orders), deepLink)
        // from has cleared branchData, so a second read yields null.
        assertNull(branch.branchData)
        assertNull(DeepLink.from(branch))
        assertEquals(R.id.toLogin, directions.actionId)
        assertEquals(deepLink, directions.arguments.getParcelable<DeepLink>("deepLink"))
        // Reading with a default of true proves that the factory writes false.
        assertEquals(false, directions.arguments.getBoolean("isSessionTimedOut", true))
    }

    @Test
    fun unknownPathOpensTheDashboard() {
        branch.branchData = JSONObject().put("\$deeplink_path", "nowhere")

        // An unrecognized path falls back to Dashboard rather than null.
        assertEquals(DeepLink.BranchIoDeepLink(DeepLink.Destination.Dashboard), DeepLink.from(branch))
    }
}
