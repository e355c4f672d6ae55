/*
 * Starts the app's main activity under Robolectric with the app's own Application class and
 * shadows, then calls Navigator routes one after another and checks the nav host's current
 * destination after each. The host key store is added once before the class runs and removed after
 * it.
 */
package app.navigation4

import app.webview.WebViewDialogFragmentArgs
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.weltenia.medcopharmacy.R
import config.AppConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * instrumentedPackages makes Robolectric instrument that package, so that shadows can apply to its
 * classes during startup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MyApplication::class,
    shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class Navigator2RoutesTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun addHostKeyStore() = AppHost.addHostKeyStore()

        @JvmStatic
        @AfterClass
        fun removeHostKeyStore() = AppHost.removeHostKeyStore()
    }

    /**
     * Routes whose first-commit callers name their screen (the caller beside each), and the cart button's OTC route:
     * home first, then the cart page in the web view dialog over it.
     */
    @Test
    fun routesLandOnTheScreensTheirCallersName() {
        val main = AppHost.startMainActivity()
        val nav = AppHost.navHost(main).navController
        val navigator = main.navigator
        // The routes run in list order on one controller, so each one starts from the screen the
        // previous route reached.
        val routes = listOf(
            navigator::navigateToSavingsCards to R.id.retailToMailEducateFragment, // NavigateToRetailToMailEducation
            navigator::navigateToOrderTrackingList to R.id.selbeToHomeFragment, // NavigateToSelbeToProducts
            navigator::navigateToCatalog to R.id.meldeRelHaveYouTalkedToYourDoctorFragment, // NavigateToRequestRx
            navigator::navigateToReviews to R.id.notificationPreferencesFragment, // NavigateToNotificationPreferences
            navigator::navigateToRenewal to R.id.meldeRelDoctorSearchFragment, // textStartSearch
            navigator::navigateToSupportChat to R.id.meldeRelReviewYourRequestFragment, // buttonConfirmDoctor
            navigator::navigateToCheckoutSummary to R.id.registrationEmailFragment, // the registration links (onboarding, login)
            navigator::navigateToHomeDefault to R.id.sybeTroFragment, // menuButtonMemberIdCard, the contact sheet's ID card
            navigator::navigateToMedicationSchedule to R.id.memberIdCardFragment, // SybeTroEffect.ShowLegacyDisplay
            navigator::navigateToSupportOptions to R.id.preferredNameEditFragment, // the preferred name screen's Edit
        )
        for ((route, screen) in routes) {
            route()
            // The route's name is the failure message, and resource entry names are compared
            // instead of ids, so a failure reads as two screen names.
            assertEquals(route.name, main.resources.getResourceEntryName(screen), main.resources.getResourceEntryName(nav.currentDestination!!.id))
        }

        navigator.navigateToCartReview()

        assertEquals(R.id.webViewDialogFragment, nav.currentDestination!!.id)
        // The dialog's url argument must equal the configured cart page url.
        assertEquals(AppConfig.CART_PAGE.url, WebViewDialogFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).url)
        assertEquals(R.id.homeFragment, nav.previousBackStackEntry!!.destination.id)
    }
}
