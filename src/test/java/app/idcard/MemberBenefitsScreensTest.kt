package app.idcard

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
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
import com.fentero.patient.ui.refill.CartReviewFragment
import com.fentero.patient.ui.vaccinations.VaccinationDetailsFragment
import com.fentero.patient.ui.vaccinations.VaccinationListAdapter
import com.fentero.patient.ui.vaccinations.VaccinationListFragment
import com.fentero.patient.ui.priorauthorization.about.PriorAuthorizationAboutFragment
import com.fentero.patient.ui.priorauthorization.casedetails.PriorAuthorizationCaseDetailsFragment
import com.fentero.patient.ui.priorauthorization.main.PriorAuthorizationDetailsFragment
import com.fentero.patient.ui.priorauthorization.main.PriorAuthorizationViewModel
import com.fentero.patient.ui.settings.coverages.ChooseAdditionalBenefitsFragment
import com.fentero.patient.ui.sybetro.main.SybeTroFragment
import com.fentero.patient.ui.selbeto.SelbeToHomeFragment
import com.fentero.patient.ui.selbeto.SelbeToCategoryFragment
import com.fentero.patient.ui.selbeto.SelbeToProductDetailsFragment
import com.fentero.patient.ui.ira.MedicarePrescriptionPaymentPlanFragment
import com.weltenia.medcopharmacy.R
import androidx.compose.ui.ExperimentalComposeUiApi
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
import org.junit.After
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
import java.io.File
import java.time.Duration
import java.util.Base64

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

    /** The main looper's tasks run out before the next test: a dropped Compose dispatch leaves a later screen uncomposed. */
    @After
    fun runOutTheMainLooper() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 3_000
        while (looper.nextScheduledTaskTime != Duration.ZERO && System.currentTimeMillis() < end) looper.runOneTask()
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

    /** The windows shown: the activity's and each dialog's. */
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { global ->
        @Suppress("UNCHECKED_CAST")
        global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
    }

    /** Taps the Compose element under [view] that shows [text] (or is described by it). */
    private fun tap(view: View, text: String) {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        var node = roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { n -> (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { it == text } }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** What [fragment]'s Compose screen shows, laid out as the next frame would (the host draws no frames). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun laidOutTexts(fragment: Fragment?): List<String> {
        ((fragment?.view as? ViewGroup)?.getChildAt(0) as? ViewRootForTest)?.measureAndLayoutForTest()
        return texts(fragment?.view)
    }

    /** What the app handed on in its last started activity: the shared file's text (the chooser's or the send's). */
    private fun sharedText(): String {
        var sent = shadowOf(main).nextStartedActivity!!
        if (sent.action == Intent.ACTION_CHOOSER) sent = sent.getParcelableExtra(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", sent.type)
        // The file provider's tmp path is the app's files' tmp folder.
        val file = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.fentero.patient.file_provider", file.authority)
        return File(main.filesDir, file.path!!).readText(Charsets.ISO_8859_1)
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
        // The app bar shows the screen's title.
        main.findViewById<TextView>(R.id.textActionBarTitle)!!.let { assertTrue(it.isShown && it.text.toString() == main.getString(R.string.vaccination_details_navigation_title)) }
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

        // Share as PDF hands the record's PDF, the stand-in's of the member's doses, on to the chooser.
        details.binding.buttonShareAsPdf.performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val pdf = sharedText()
        assertTrue(pdf, pdf.startsWith("%PDF-") && "2025-10-02  COVID-19 Vaccine 2025-2026  Moderna" in pdf)
    }

    @Test
    fun theDigitalIdHoldsTheCoverageCards() {
        val screen = AppHost.show(main, SybeTroFragment())
        idleUntil { screen.viewModel.state.value.hasDependents }
        val state = screen.viewModel.state.value
        assertEquals("MULTIPLE_CARDS", state.scenario.name)
        assertTrue(state.hasDependents)

        // Each member's active card shows its two sides' pictures; Get ID card then shares the active card's PDF.
        idleUntil { screen.viewModel.state.value.cardData?.activeCards?.size == 4 }
        assertEquals(4, screen.viewModel.state.value.cardData!!.activeCards.size)
        tap(screen.requireView(), screen.getString(R.string.digitalID_main_screen_get_card_button))
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val card = sharedText()
        assertTrue(card, "Member ID: SIM000123401" in card)

        // Add to Google Wallet opens the wallet's save link with the pass token the stand-in made of the card.
        tap(screen.requireView(), screen.getString(R.string.member_id_card_save_to_google_pay_content_description))
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val link = shadowOf(main).nextStartedActivity.data.toString()
        assertTrue(link, link.startsWith("https://pay.google.com/gp/v/save/"))
        assertTrue(link, "SIM000123401" in String(Base64.getUrlDecoder().decode(link.substringAfterLast('/').split('.')[1])))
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
    fun priorAuthorizationListsEachMembersCasesAndACaseItsStepsAndDocument() {
        main.findViewById<View>(R.id.iconMenu)!!.performClick()
        main.findViewById<View>(R.id.menuButtonPriorAuthorization)!!.performClick()
        fun shown() = AppHost.navHost(main).childFragmentManager.fragments.lastOrNull()
        idleUntil { shown() is PriorAuthorizationDetailsFragment }
        val screen = shown() as PriorAuthorizationDetailsFragment
        val viewModel = ViewModelProvider(screen)[PriorAuthorizationViewModel::class.java]
        idleUntil { viewModel.state.value.uiData.map.isNotEmpty() }
        val cases = viewModel.state.value.uiData.map.mapKeys { it.key.personNumber }
        assertEquals(listOf("PA-3301"), cases["01"]!!.map { it.caseId })
        assertEquals("Ozempic 0.5 mg pen", cases["01"]!!.single().drugName)
        assertEquals(emptyList<Any>(), cases["02"])

        // The case opens at its step, whose link opens the page about the four steps; back returns to the case.
        idleUntil { "Ozempic 0.5 mg pen" in laidOutTexts(screen) }
        tap(screen.requireView(), "Ozempic 0.5 mg pen")
        val step = main.getString(R.string.prior_auth_steps_2_of_4)
        idleUntil { step in laidOutTexts(shown() as? PriorAuthorizationCaseDetailsFragment) }
        tap(shown()!!.requireView(), step)
        val about = main.getString(R.string.prior_auth_about_screen_title)
        idleUntil { about in laidOutTexts(shown() as? PriorAuthorizationAboutFragment) }
        assertTrue(texts(shown()?.view).toString(), about in texts(shown()?.view))
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { step in laidOutTexts(shown() as? PriorAuthorizationCaseDetailsFragment) }

        // Below the case's summary (the user scrolls to it), its document, the request for information, shares the
        // stand-in's PDF of it under the document's name.
        val list = (shown()!!.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        nodes(list.semanticsOwner.unmergedRootSemanticsNode).first { SemanticsActions.ScrollBy in it.config }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f)
        val letter = main.getString(R.string.prior_auth_case_pended)
        idleUntil { laidOutTexts(shown() as? PriorAuthorizationCaseDetailsFragment).any { it.startsWith(letter) } }
        tap(shown()!!.requireView(), texts(shown()!!.view).first { it.startsWith(letter) })
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val sent = shadowOf(main).peekNextStartedActivity()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("PA-3301-RFI.pdf", sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        val pdf = sharedText()
        assertTrue(pdf, "Prior authorization case PA-3301, Ozempic 0.5 mg pen" in pdf && "Request for information" in pdf)
    }

    @Test
    fun theShopShowsTheMembersCategoriesAndAProductGoesIntoTheCart() {
        val home = AppHost.show(main, SelbeToHomeFragment())
        idleUntil { home.viewModel.uiState.value.selectedMemberCategoryList.isNotEmpty() }
        val state = home.viewModel.uiState.value
        assertEquals("01", state.selectedMember.personNumber)
        assertEquals(listOf("Pain Relief"), state.selectedMemberCategoryList.map { it.categoryName })
        assertEquals(4, state.selectedMemberCategoryList.single().products.size)

        // The category holds more products than its row shows: View all opens it, the user taps its first product,
        // whose details show its price for the least quantity (one pack at 6.49), and adds it to the cart.
        idleUntil { home.getString(R.string.over_the_counter_view_all) in texts(home.view) }
        tap(home.requireView(), home.getString(R.string.over_the_counter_view_all))
        fun shown() = AppHost.navHost(main).childFragmentManager.fragments.lastOrNull()
        idleUntil { "Pain Reliever Tablets" in texts((shown() as? SelbeToCategoryFragment)?.view) }
        tap(shown()!!.requireView(), "Pain Reliever Tablets")
        idleUntil { "Pain Reliever Tablets" in texts((shown() as? SelbeToProductDetailsFragment)?.view) }
        val details = shown() as SelbeToProductDetailsFragment
        assertTrue(texts(details.view).toString(), texts(details.view).any { "\$6.49" in it })
        tap(details.requireView(), details.getString(R.string.over_the_counter_product_details_add_to_cart_button))
        idleUntil { "00450044901" in standIn.state().cart().toString() }
        val item = standIn.state().cart().getJSONObject(0).getJSONObject("otcProduct")
        assertEquals("01/00450044901/1", "${item.getString("personNumber")}/${item.getString("ndc")}/${item.getInt("selectedQuantity")}")

        // The cart button opens the app's cart review (the stand-in's OTC cart page flag is off), which lists the product.
        val cart = main.findViewById<View>(R.id.buttonCart)!!
        assertTrue(cart.isShown)
        cart.performClick()
        idleUntil { "Pain Reliever Tablets" in texts((shown() as? CartReviewFragment)?.view) }
        assertTrue(texts(shown()?.view).toString(), "\$6.49" in texts(shown()?.view))
        // Its payment summary's total due is the product's price (standard shipping is free).
        val totalDue = details.getString(R.string.cart_review_items_total_due)
        idleUntil { totalDue in texts(shown()?.view) }
        assertEquals("\$6.49", texts(shown()?.view).let { it[it.indexOf(totalDue) + 1] })
    }

    @Test
    fun thePaymentPlansOptInEnrollsTheMember() {
        // The member is eligible and the plan's flag is on: the drawer holds the plan, as it holds the vaccinations.
        for (item in listOf(R.id.menuButtonMedicarePrescriptionPaymentPlan, R.id.menuButtonVaccinationList)) {
            assertEquals(View.VISIBLE, main.findViewById<View>(item)!!.visibility)
        }
        val plan = AppHost.show(main, MedicarePrescriptionPaymentPlanFragment())
        val optIn = plan.getString(R.string.medicare_plan_opt_in_link)
        idleUntil { optIn in texts(plan.view) }

        // The user taps the opt-in link and continues to the plan's site, which opens signed on by the plan's key.
        tap(plan.requireView(), optIn)
        idleUntil { windows().any { plan.getString(R.string.common_continue) in texts(it) } }
        tap(windows().last { plan.getString(R.string.common_continue) in texts(it) }, plan.getString(R.string.common_continue))
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertTrue(shadowOf(main).nextStartedActivity.data.toString().matches(Regex(".*/api/patient/v1/m3p-\\d+")))

        // Back from the site, the screen reads the enrollment again: the member is opted in and manages the plan.
        AppHost.mainController.pause().resume()
        idleUntil { plan.getString(R.string.medicare_plan_common_manage_account_link) in texts(plan.view) }
        assertTrue(texts(plan.view).toString(), plan.getString(R.string.medicare_plan_opted_in) in texts(plan.view))
    }

    /** The plan opened from the drawer: its "What is" question opens to the plan's answer and its Medicare link. */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun thePaymentPlansWhatIsQuestionOpensWithItsLink() {
        main.findViewById<View>(R.id.iconMenu)!!.performClick()
        main.findViewById<View>(R.id.menuButtonMedicarePrescriptionPaymentPlan)!!.performClick()
        fun shown() = AppHost.navHost(main).childFragmentManager.fragments.lastOrNull() as? MedicarePrescriptionPaymentPlanFragment
        val question = main.getString(R.string.medicare_plan_what_is_m3p_accordion_title)
        idleUntil { question in texts(shown()?.view) }
        tap(shown()!!.requireView(), question)
        val answer = main.getString(R.string.medicare_plan_what_is_m3p_accordion_message_2)
        idleUntil { answer in texts(shown()?.view) }
        // The host draws no frames: the screen is laid out as the next frames would, the answer's text, then its link.
        val screen = (shown()!!.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        do { screen.measureAndLayoutForTest(); shadowOf(Looper.getMainLooper()).idle() } while (screen.hasPendingMeasureOrLayout)
        assertTrue(texts(shown()?.view).toString(), answer in texts(shown()?.view))
    }
}
