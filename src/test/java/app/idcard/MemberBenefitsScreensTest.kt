package app.idcard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.injection.AppComponent2
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.remote.account.CoveragesResponse
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.BoundedWait.until
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.idcard.MemberIdCardFragment
import com.fentero.patient.ui.vaccinations.VaccinationDetailsFragment
import com.fentero.patient.ui.vaccinations.VaccinationListAdapter
import com.fentero.patient.ui.vaccinations.VaccinationListFragment
import com.fentero.patient.ui.priorauthorization.main.PriorAuthorizationDetailsFragment
import com.fentero.patient.ui.priorauthorization.main.PriorAuthorizationViewModel
import com.fentero.patient.ui.settings.coverages.ChooseAdditionalBenefitsFragment
import com.fentero.patient.ui.sybetro.main.SybeTroFragment
import com.fentero.patient.ui.selbeto.SelbeToHomeFragment
import com.fentero.patient.ui.selbeto.SelbeToCategoryFragment
import com.fentero.patient.ui.selbeto.SelbeToProductDetailsFragment
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import config.AppConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn
import java.time.Duration

/**
 * The ID card, digital ID, vaccinations, coverage and prior authorization screens, shown in the main activity
 * with the stand-in's member signed in (token from the stand-in's sign-in, profile loaded by the program).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class MemberBenefitsScreensTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            AppHost.addHostKeyStore()
            standIn = BackendStandIn.start(0)
            // Read when the application builds its component, before each test's set-up.
            System.setProperty(AppConfig.BACKEND_URL_PROPERTY, "http://127.0.0.1:${standIn.port()}")
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() {
            System.clearProperty(AppConfig.BACKEND_URL_PROPERTY)
            standIn.stop()
            AppHost.removeHostKeyStore()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val component get() = app.appComponent as AppComponent2.AppComponentImpl
    private lateinit var main: ExpressScriptsActivity

    private fun post(path: String, body: JSONObject): JSONObject {
        val request = Request.Builder().url("http://127.0.0.1:${standIn.port()}$path")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string().ifBlank { "{}" }) }
    }

    /** Signs in as the sign-in screens end: the session takes the token, the profile is loaded. */
    @Before
    fun signIn() {
        val stateToken = post("/okta/authenticate", JSONObject().put("username", "dana.rivers").put("password", "Stand-in-2026!"))
            .getString("stateToken")
        val challenge = post("/member/v2/auth/sendChallenge", JSONObject().put("type", "email").put("emailAddress", "dana.rivers@example.test"))
        post("/member/v2/auth/verifyChallenge", JSONObject().put("challengeId", challenge.getString("challengeId"))
            .put("passcode", standIn.signIn().lastIssuedCode()))
        main = AppHost.startMainActivity()
        component.loginSessionManager().setAccessToken(post("/okta/token", JSONObject().put("stateToken", stateToken)).getString("access_token"))
        await<Profile> { app.profileRepository.refreshProfile(it) }
    }

    private fun <T> await(start: (ResultCallback<T>) -> Unit): Any? {
        var result: Any? = null
        start(object : ResultCallback<T>() {
            override fun onValue(value: T) { result = value }
            override fun onError(error: ApiError) { result = error }
            override fun onNoConnection() { result = "no connection" }
        })
        idleUntil { result != null }
        return result
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    private fun texts(view: View?): List<String> = when (view) {
        is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Taps the Compose element under [view] that shows [text]. */
    private fun tap(view: View, text: String) {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        var node = roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theIdCardShowsTheMembersCard() {
        val screen = AppHost.show(main, MemberIdCardFragment())
        until { texts(screen.view).any { "SIM000123401" in it } }
        val shown = texts(screen.view)
        for (value in listOf("Dana Rivers", "SIM000123401", "GRP7700", "000111", "80840")) {
            assertTrue(shown.toString(), shown.any { value in it })
        }
    }

    @Test
    fun vaccinationsListTheMembersDosesAndOneOpensWithItsQrCodes() {
        val rows = AppHost.show(main, VaccinationListFragment()).binding.recyclerViewVaccinations
        val adapter = rows.adapter as VaccinationListAdapter
        until { adapter.vaccinationList.isNotEmpty() && rows.findViewHolderForAdapterPosition(0) != null }
        val shown = adapter.vaccinationList.single()
        assertEquals("01", shown.member.personNumber)
        assertEquals("Moderna", shown.vaccination.doses.single().manufacturer)

        // Tapping the row opens its details, which load the record's QR code page from the stand-in.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val host = AppHost.navHost(main).childFragmentManager
        until { texts((host.fragments.lastOrNull() as? VaccinationDetailsFragment)?.view).any { "Maple Street Pharmacy" in it } }
        val details = host.fragments.last() as VaccinationDetailsFragment
        assertTrue(texts(details.view).toString(), texts(details.view).any { "Maple Street Pharmacy" in it })
        assertEquals(View.GONE, details.binding.cardCannotShowVaccination.visibility)

        // The QR code disclaimer opens and closes from its header (its arrows are the ids ViewIds names).
        val disclaimer = details.binding.accordionQrDisclaimer
        val header = disclaimer.findViewById<TextView>(com.weltenia.medcopharmacy.R.id.textHeader)!!
        val body = disclaimer.findViewById<View>(com.weltenia.medcopharmacy.R.id.accordionBodyLayout)!!
        header.performClick()
        assertEquals(View.VISIBLE, body.visibility)
        header.performClick()
        assertEquals(View.GONE, body.visibility)
    }

    @Test
    fun theDigitalIdHoldsTheCoverageCards() {
        val screen = AppHost.show(main, SybeTroFragment())
        idleUntil { screen.viewModel.state.value.hasDependents }
        val state = screen.viewModel.state.value
        assertEquals("MULTIPLE_CARDS", state.scenario.name)
        assertTrue(state.hasDependents)
    }

    @Test
    fun choosingAnotherCoverageMakesItTheDefault() {
        val coverages = await<CoveragesResponse> { component.apiClient().loadCoverages(it) } as CoveragesResponse
        assertEquals("GRP7700", coverages.defaultCoverageGroupId)
        val screen = AppHost.show(main, ChooseAdditionalBenefitsFragment().apply {
            arguments = bundleOf("defaultCoverageGroupId" to "GRP7700", "coverages" to coverages.coverages.toTypedArray())
        })
        screen.presenter.onCoverageSelected(coverages.coverages.single { it.groupId == "GRP8800" })
        screen.view!!.findViewById<View>(com.weltenia.medcopharmacy.R.id.buttonContinue)!!.performClick()
        idleUntil { false }

        val after = await<CoveragesResponse> { component.apiClient().loadCoverages(it) } as CoveragesResponse
        assertEquals("GRP8800", after.defaultCoverageGroupId)
    }

    @Test
    fun priorAuthorizationListsEachMembersCases() {
        val screen = AppHost.show(main, PriorAuthorizationDetailsFragment())
        val viewModel = ViewModelProvider(screen)[PriorAuthorizationViewModel::class.java]
        idleUntil { viewModel.state.value.uiData.map.isNotEmpty() }
        val cases = viewModel.state.value.uiData.map.mapKeys { it.key.personNumber }
        assertEquals(listOf("PA-3301"), cases["01"]!!.map { it.caseId })
        assertEquals("Ozempic 0.5 mg pen", cases["01"]!!.single().drugName)
        assertEquals(emptyList<Any>(), cases["02"])
    }

    @Test
    fun theShopShowsTheMembersCategories() {
        val screen = AppHost.show(main, SelbeToHomeFragment())
        idleUntil { screen.viewModel.uiState.value.selectedMemberCategoryList.isNotEmpty() }
        val state = screen.viewModel.uiState.value
        assertEquals("01", state.selectedMember.personNumber)
        assertEquals(listOf("Pain Relief"), state.selectedMemberCategoryList.map { it.categoryName })
        assertEquals("Pain Reliever Tablets", state.selectedMemberCategoryList.single().products.single().productName)

        // The user opens the category and taps its product: the stand-in's details of it open, showing its name and
        // its price for the least quantity (one pack at 6.49).
        val category = AppHost.show(main, SelbeToCategoryFragment().apply {
            arguments = bundleOf("personNumber" to "01", "productCategory" to state.selectedMemberCategoryList.single())
        })
        idleUntil { "Pain Reliever Tablets" in texts(category.view) }
        tap(category.requireView(), "Pain Reliever Tablets")
        fun details() = AppHost.navHost(main).childFragmentManager.fragments.lastOrNull() as? SelbeToProductDetailsFragment
        idleUntil { "Pain Reliever Tablets" in texts(details()?.view) }
        val shown = texts(details()?.view)
        assertTrue(shown.toString(), "Pain Reliever Tablets" in shown && shown.any { "\$6.49" in it })
    }
}
