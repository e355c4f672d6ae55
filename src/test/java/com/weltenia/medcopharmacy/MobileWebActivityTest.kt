/*
 * Robolectric tests for the web-view host screen: the URL it loads at start, how it answers page
 * commands, and how its WebViewClient filters navigations. Commands go in as JSON strings through
 * dispatchCommand. Answers come back as the last URL the shadow WebView recorded, which is a
 * javascript: call to notifyCallback carrying URL-encoded JSON. Each answer replaces that last
 * URL, so every lastCallback read must follow the command it checks. Screens opened by commands
 * are read from the shadow activity's queue of started activities.
 */
package com.weltenia.medcopharmacy

import android.content.Intent
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.weltenia.medcopharmacy.model.Pharmacy
import com.weltenia.medcopharmacy.utils.MyApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MobileWebActivityTest {

    /**
     * Expected start URL when there is no token; signed-in starts append sso and toua query
     * parameters and a fragment to it.
     */
    private val home = "https://www.member-portal.example/static/memberMobile/5.6.0/?platform=A"

    private fun start(intent: Intent): MobileWebActivity =
        Robolectric.buildActivity(MobileWebActivity::class.java, intent).setup().get()

    /**
     * The shadow WebView records loadUrl calls without running any page, so this returns the last
     * URL the activity asked to load.
     */
    private fun lastUrl(activity: MobileWebActivity): String =
        shadowOf(activity.findViewById<WebView>(R.id.mobileWebView)!!).lastLoadedUrl

    /**
     * Strips the javascript wrapper and URL-decodes the rest into JSON; JSONObject throws if the
     * last URL was not a notifyCallback call, so a missing answer fails the test.
     */
    private fun lastCallback(activity: MobileWebActivity): JSONObject {
        val url = lastUrl(activity)
        val data = url.removePrefix("javascript:notifyCallback('").removeSuffix("')")
        return JSONObject(URLDecoder.decode(data, "UTF-8"))
    }

    private fun newIntent() = Intent(RuntimeEnvironment.getApplication(), MobileWebActivity::class.java)

    @Test
    fun loadsTheHomeUrlWithoutAToken() {
        assertEquals(home, lastUrl(start(newIntent())))
    }

    @Test
    fun signedInStartLoadsTheDeepLinkWithSsoParameters() {
        // Traced: deeplink "refills" becomes the fragment "#/refills/index", and TOUAccepted "1"
        // becomes toua=1.
        val activity = start(newIntent().putExtra("Token", "t0k").putExtra("deeplink", "refills").putExtra("TOUAccepted", "1"))
        assertEquals("$home&sso=Y&toua=1#/refills/index", lastUrl(activity))

        // Without a deeplink the fragment falls back to "#memberMobile/index".
        val noLink = start(newIntent().putExtra("Token", "t0k"))
        // A token without TOUAccepted sends toua=0.
        assertEquals("$home&sso=Y&toua=0#memberMobile/index", lastUrl(noLink))
    }

    @Test
    fun pageCommandsAreAnsweredThroughNotifyCallback() {
        val activity = start(newIntent())
        // Callback number 7 must come back unchanged so the page can match the answer to its
        // request.
        activity.dispatchCommand("""{"command":"getAppInfo","callback":7}""")
        val answer = lastCallback(activity)
        assertEquals("handleCallback", answer.getString("command"))
        assertEquals(7, answer.getInt("callback"))
        // The codebase "A" matches the platform=A query value in the home URL.
        assertEquals("A", answer.getJSONObject("params").getString("codebase"))
    }

    @Test
    fun saveEntryFlagsAreReadBackByGetEntry() {
        val activity = start(newIntent())
        // Saving "Y" under this flag key is expected to report success as "true", and getEntry is
        // expected to read back the stored "Y".
        activity.dispatchCommand("""{"command":"saveEntry","callback":1,"params":[{"key":"IS_OHI_DO_NOT_SHOW","value":"Y"}]}""")
        assertEquals("true", lastCallback(activity).getJSONObject("params").getString("success"))
        activity.dispatchCommand("""{"command":"getEntry","callback":2,"params":[{"key":"IS_OHI_DO_NOT_SHOW"}]}""")
        assertEquals("Y", lastCallback(activity).getJSONObject("params").getString("value"))

        // Any other key with an empty value is saved but reports false.
        activity.dispatchCommand("""{"command":"saveEntry","callback":3,"params":[{"key":"nickname","value":"  "}]}""")
        assertEquals("false", lastCallback(activity).getJSONObject("params").getString("success"))
    }

    @Test
    fun switchToMapViewOpensThePharmacyMapWithThePagesPharmacies() {
        val activity = start(newIntent())
        // This entry has numeric coordinates and full pricing fields; it is the only one expected
        // to reach the map.
        val pharmacy = """{"theNCPDP":"123","name":"Main St","medDInd":true,"latitude":40.1,"longitude":-75.2,
            "preferredIndicator":true,"venType":"1","smart90IconInd":"Y","smart90Ind":"msg","pharmacyType":"R",
            "priceAtThisPharmacy":"9.99","daysSupply":"30"}"""
        // Its latitude and longitude are non-numeric strings, which is what gets this entry
        // dropped.
        val noCoordinates = """{"theNCPDP":"456","name":"Nowhere","medDInd":false,"latitude":"x","longitude":"y"}"""
        activity.dispatchCommand("""{"command":"switchToMapView","callback":4,"params":[{"preferredPPOInd":"Y",
            "retailPharmaciesList":[$pharmacy,$noCoordinates],
            "mailPharmacyPricing":{"mailPharmacyName":"Mail","priceAtThisPharmacy":"5","daysSupply":"90"}}]}""")

        // The map is started for a result with request code 700, and the pharmacy list, the mail
        // pharmacy and preferredPPOInd travel as extras.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(700, started.requestCode)
        assertEquals(PharmacyMapActivity::class.java.name, started.intent.component!!.className)
        val list = started.intent.getParcelableArrayListExtra<Pharmacy>("retailPharmaciesList")!!
        // The entry without numeric coordinates is skipped.
        assertEquals(1, list.size)
        assertEquals("Main St", list[0].name)
        // The mail pharmacy takes its name from mailPharmacyName in mailPharmacyPricing.
        assertEquals("Mail", started.intent.getParcelableExtra<Pharmacy>("mailPharmacy")!!.name)
        assertEquals("Y", started.intent.getStringExtra("preferredPPOInd"))
    }

    @Test
    fun commandsFromAPageOffThePortalAreSwallowed() {
        val activity = start(newIntent())
        val webView = activity.findViewById<WebView>(R.id.mobileWebView)!!
        val client = shadowOf(webView).webViewClient
        // Loading an off-portal URL makes it the current page; the shadow records it and nothing
        // is fetched.
        webView.loadUrl("http://elsewhere.example/")
        // The command URL is consumed (true) on either page, but only on the portal page does
        // setTitle change the title, as the next block shows.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mobilewebview:setTitle():Hacked"))
        assertTrue(activity.title != "Hacked")

        webView.loadUrl(home)
        assertTrue(client.shouldOverrideUrlLoading(webView, "mobilewebview:setTitle():Refills"))
        assertEquals("Refills", activity.title)
    }

    @Test
    fun theFullSiteLinkIsHandedToTheBrowserAndNotLoadedHere() {
        val activity = start(newIntent())
        val webView = activity.findViewById<WebView>(R.id.mobileWebView)!!
        // The full-site URL carries noredirect. It is intercepted, and the last loaded URL stays
        // the home URL, which shows the WebView did not load it.
        val fullSite = "https://www.member-portal.example/consumer/site/home?noredirect"
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, fullSite))
        assertEquals(home, lastUrl(activity))
    }

    @Test
    fun anEmptyTitleFromThePageClearsTheTitle() {
        val activity = start(newIntent())
        val webView = activity.findViewById<WebView>(R.id.mobileWebView)!!
        val client = shadowOf(webView).webViewClient
        // A non-empty title is set first, so the empty command below has a title to clear rather
        // than leaving the old one.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mobilewebview:setTitle():Refills"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "mobilewebview:setTitle():"))
        assertEquals("", activity.title.toString())
    }
}
