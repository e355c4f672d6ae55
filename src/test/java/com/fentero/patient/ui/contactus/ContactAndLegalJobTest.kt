package com.fentero.patient.ui.contactus

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.injection.AppComponent2
import app.network2.SessionInterceptor
import app.profile2.ProfileRepository
import app.remote.api.StandInMember
import com.fentero.core.data.local.profile.Profile
import com.fentero.patient.AppHost
import com.fentero.patient.BoundedWait.until
import com.fentero.patient.BoundedWait.value
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.legal.LegalNoticesDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class ContactAndLegalJobTest {
    companion object {
        lateinit var member: StandInMember
        @JvmStatic @BeforeClass fun before() { AppHost.addHostKeyStore(); member = StandInMember() }
        @JvmStatic @AfterClass fun after() { member.stop(); AppHost.removeHostKeyStore() }
    }

    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val component = app.appComponent as AppComponent2.AppComponentImpl

    /**
     * Only child 0 is followed at each level, so the Compose root must lie on the first-child
     * path. Any other view that is not a ViewGroup makes the cast throw.
     */
    private fun root(view: View): ViewRootForTest =
        if (view is ViewRootForTest) view else root((view as ViewGroup).getChildAt(0))

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * The unmerged tree is used so text on nested nodes is collected per node rather than merged
     * into a parent's entry.
     */
    private fun texts(view: View) = nodes(root(view).semanticsOwner.unmergedRootSemanticsNode)
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun contactUsShowsItsTitleAndCallUs() {
        (component.configSourceProvider.get() as SessionInterceptor).setAccessToken(member.session.getAccessToken())
        // Waits for the refresh callback's profile, so the repository holds a profile before the
        // screen starts.
        value<Profile> { (component.profileRepositoryProvider.get() as ProfileRepository).refreshProfile(it) }
        val main = AppHost.startMainActivity()
        val screen = AppHost.show(main, ContactUsFragment())

        // The failure message carries the whole text list, so a miss shows what was actually
        // rendered.
        assertTrue(texts(screen.requireView()).toString(), texts(screen.requireView()).contains(app.getString(com.weltenia.medcopharmacy.R.string.contact_us_title)))
        assertTrue(texts(screen.requireView()).contains(app.getString(com.weltenia.medcopharmacy.R.string.common_call_us)))
    }

    @Test
    fun legalNoticesShowTheirNotices() {
        val main = AppHost.startMainActivity()
        val dialog = LegalNoticesDialogFragment()
        dialog.show(AppHost.navHost(main).childFragmentManager, "legal")
        // The dialog is shown through a fragment transaction and its Compose content is laid out
        // on the main looper; advancing 500 ms of looper time lets both happen before its view is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val shown = texts(dialog.requireView())
        assertTrue(shown.toString(), shown.contains(app.getString(com.weltenia.medcopharmacy.R.string.legal_notices_privacy_policy)))
    }
}
