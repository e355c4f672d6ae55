/*
 * Hosts the member portal in a WebView and bridges it to native features. The page calls native
 * code by navigating to URLs whose scheme starts with "mobilewebview" or "medcowebview".
 * shouldOverrideUrlLoading splits each such URL on colons, and the "notifyNative" form carries a
 * JSON command that dispatchCommand routes to a handler. Handlers reply by building a {command:
 * "handleCallback", params, callback} object and passing it to sendCallback, which URL-encodes it
 * and runs notifyCallback in the page. Flows that open another activity (location, ID card,
 * benefits guide, map, fingerprint) keep the page's callback number in a field, answer it from
 * onActivityResult, and save those numbers across recreation; paths containing "/static" are
 * served from bundled assets when present.
 */
package com.weltenia.medcopharmacy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.fingerprint.FingerprintManager;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.weltenia.medcopharmacy.alerts.AlertHelper;
import com.weltenia.medcopharmacy.model.MedAlert;
import com.weltenia.medcopharmacy.model.Pharmacy;
import com.weltenia.medcopharmacy.utils.Encryption;
import com.weltenia.medcopharmacy.utils.MyApplication;
import com.weltenia.medcopharmacy.utils.fingerprint.FingerprintDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the permission-result callback and the PermissionRationaleListener so that both the
 * system permission prompt and the rationale dialog report back here and can end in a location
 * answer to the page.
 */
public class MobileWebActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionRationaleDialog.PermissionRationaleListener {

    /**
     * Used as the prefix of the log tag for JavaScript console messages forwarded by the chrome
     * client.
     */
    static final String TAG = "MobileWebActivity";
    WebView webView;
    /**
     * Start page of the portal. onCreate reassigns it by platform, and handleBackNavigation uses
     * it as a prefix to recognise home pages in the history, so changing its form changes which
     * entries count as home.
     */
    private String homeUrl = "https://www.member-portal.example/static/memberMobile/5.6.0/?platform=A";
    /**
     * Set by loadPage only while still empty, so it keeps the first URL loaded through loadPage
     * and later loads leave it unchanged.
     */
    private String firstUrl;
    private MyApplication app;
    /**
     * Session token from the launching intent; when present it is written as the LtpaToken2 cookie
     * and the start URL gains the sso and toua parameters.
     */
    private String token;
    /**
     * Passed through to the toua query parameter; defaults to "0" when the intent bundle has no
     * value.
     */
    private String touAccepted;
    /**
     * Route fragment placed between "#/" and "/index" in the start URL when a token is present.
     */
    private String deeplink;
    /**
     * The page's callback number for getCurrentLocation; every location path (permission result,
     * rationale, settings, FindLocationActivity) answers it through sendLocation.
     */
    private int locationCallbackId;
    /**
     * Callback number answered by sendIdCardAck when MemberIdActivity (request code 600) returns.
     */
    private int idCardCallbackId;
    /**
     * Callback number answered by sendUserPassword once the fingerprint flow returns with request
     * code 200.
     */
    private int passwordCallbackId;
    /**
     * Callback number answered by sendBenefitsAck when the benefits guide activity (request code
     * 100) returns.
     */
    private int benefitsCallbackId;
    /**
     * Last known position. Filled from FindLocationActivity, or from the page in
     * handleGetDirections when both are 0; the pair 0,0 is treated as unknown.
     */
    double latitude = 0, longitude = 0;
    /**
     * "undefined" marks that no ZIP code is known; sendLocation then omits the coordinates.
     */
    private String zipCode = "undefined";
    /**
     * "undefined" marks that no password came back; sendUserPassword then sets notauthorized to
     * true.
     */
    private String userPassword = "undefined";
    /**
     * Limits the load-error dialog to one per navigation; shouldOverrideUrlLoading clears it
     * again.
     */
    boolean errorShown;
    /**
     * Anchor view for the Snackbar shown when location permission is permanently denied.
     */
    private View snackbarView;
    /**
     * Guards pauseWebView and resumeWebView so each acts only on a real state change and repeated
     * calls do nothing.
     */
    private boolean paused = false;
    /**
     * Callback number for switchToMapView, answered by sendPharmacyNcpdp or sendPharmacyInfo when
     * PharmacyMapActivity (request code 700) returns.
     */
    private int mapCallbackId;

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // Restores the pending callback numbers so a result arriving after recreation still
        // answers the right page request; the keys must match onSaveInstanceState.
        if (savedInstanceState != null) {
            locationCallbackId = savedInstanceState.getInt("getCurrentLocation");
            mapCallbackId = savedInstanceState.getInt("switchToMapView");
            idCardCallbackId = savedInstanceState.getInt("displayIdCard");
            benefitsCallbackId = savedInstanceState.getInt("displayDigitalBenefitsGuideIdCard");
            passwordCallbackId = savedInstanceState.getInt("getuserpassword");
        }
        // Kept for the PackageManager lookups before starting external intents; onResume and the
        // entry handlers fetch it again if it is null.
        app = (MyApplication) this.getApplicationContext();

        // requestFeature has to run before setContentView, otherwise the framework throws once
        // content has been added.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.activity_mobile_web);

        webView = (WebView) findViewById(R.id.mobileWebView);

        snackbarView = findViewById(R.id.snackbar_mobileWeb);

        Bundle bundle;

        Intent intent = getIntent();
        // Without an intent or extras, token stays null and the plain home URL is loaded.
        if (intent != null) {
            bundle = intent.getExtras();
        } else {
            bundle = null;
        }

        if (bundle != null) {
            deeplink = bundle.getString("deeplink");
            token = bundle.getString("Token");
            touAccepted = bundle.getString("TOUAccepted");
            // Defaulting to "0" keeps the toua parameter from reading "null" in the start URL.
            if (touAccepted == null) {
                touAccepted = "0";
            }
        }

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // WebView timers are process-wide, and pauseWebView in onDestroy pauses them; resuming
        // here keeps a new instance from starting with stopped timers.
        webView.resumeTimers();


        //Set up webView settings
        WebSettings webSettings = webView.getSettings();

        // JavaScript must be enabled because the whole bridge, including notifyCallback and the
        // fingerprint setup script, runs through it.
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Turns off remote debugging of the web contents on API 19 and later, where the call
            // exists.
            WebView.setWebContentsDebuggingEnabled(false);
        }


        // Drops session cookies before the first load. Below API 21 CookieSyncManager must exist
        // before the old removeSessionCookie call; from 21 on the callback-taking variant is used
        // with no callback.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().removeSessionCookie();
        } else {
            CookieManager.getInstance().removeSessionCookies(null);
        }
        CookieManager.getInstance().setAcceptCookie(true);

        webView.setWebViewClient(new WebViewClient() {
            // API 21+ overload; it only looks at the path of the request URL, so the host and
            // query play no part in serving assets.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return interceptStaticRequest(request.getUrl().getPath());
            }

            // Pre-21 overload that receives a string; a URL that does not parse returns null so
            // the WebView loads it from the network.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                URL parsed;
                try {
                    parsed = new URL(url);
                } catch (MalformedURLException e) {
                    return null;
                }
                return interceptStaticRequest(parsed.getPath());
            }

            // Maps a portal path onto the assets folder by turning "/static" into "static" and
            // appending index.html to directory paths. Example: "/static/memberMobile/5.6.0/"
            // becomes "static/memberMobile/5.6.0/index.html", and
            // "/static/memberMobile/5.6.0/app.js" becomes "static/memberMobile/5.6.0/app.js" with
            // extension "js". Paths without "/static" return null and go to the network.
            private WebResourceResponse interceptStaticRequest(String path) {
                WebResourceResponse response = null;
                if (path.contains("/static")) {
                    path = path.replace("/static", "static");
                    if (path.endsWith("/")) {
                        path += "index.html";
                    }

                    String extension = MimeTypeMap.getFileExtensionFromUrl(path);
                    String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                    // The platform MIME table may have no entry for these extensions, so pdf and
                    // js get explicit types; any other unknown extension keeps a null MIME type.
                    if (mime == null) {
                        if ("pdf".equals(extension)) {
                            mime = "application/pdf";
                        } else if ("js".equals(extension)) {
                            mime = "application/javascript";
                        }
                    }

                    // When the asset does not exist, open throws IOException, response stays null
                    // and the WebView performs the real request.
                    try {
                        response = openAssetResponse(mime, path);
                    } catch (IOException ex) {
                        /**
                         * No local asset cached, use original web request
                         */
                    }
                }

                return response;
            }

            // The opened asset stream is handed to the WebResourceResponse, which the WebView
            // reads and closes.
            private WebResourceResponse openAssetResponse(String mime, String path) throws IOException {
                InputStream response = getAssets().open(path);
                return buildResponse(mime, response);
            }

            private WebResourceResponse buildResponse(String mime, InputStream response) {
                return new WebResourceResponse(mime, "UTF-8", response);
            }

            // Replaces the failed page with about:blank, then shows at most one dialog until the
            // next navigation clears errorShown. A failing tel: link shows the WebView's own
            // description; anything else shows the generic error text. Both dialogs pass true, so
            // OK reloads the home page.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadUrl("about:blank");
                if (!errorShown) {
                    view.stopLoading();
                    if (failingUrl.startsWith("tel:")) {
                        showMessageDialog("", description, true);
                    } else {
                        showMessageDialog("", getResources().getString(R.string.error_message), true);
                    }
                    errorShown = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            // Always returns true, so the WebView never navigates on its own: bridge URLs are
            // handled here, tel:/mailto: go to other apps, and other URLs are loaded explicitly at
            // the end.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A new navigation allows the error dialog to appear again.
                errorShown = false;

                // This one portal address is always opened outside the app through openBrowser,
                // which launches it without a dialog.
                if ("https://www.member-portal.example/consumer/site/home?noredirect".equals(url)) {
                    openBrowser(url);
                    return true;
                }
                // Locale.US keeps the lowercase comparison independent of the device language.
                if (url.toLowerCase(Locale.US).startsWith("mobilewebview") || url.toLowerCase(Locale.US).startsWith("medcowebview")) {

                    // Bridge commands are acted on only while the page currently shown is on the
                    // portal host over https; from any other page they are swallowed.
                    if (!isPortalUrl(view.getUrl())) {
                        return true;
                    }

                    String decodedUrl;
                    // The whole URL is decoded before splitting; if decoding fails the raw URL is
                    // split instead.
                    try {
                        decodedUrl = URLDecoder.decode(url, "UTF-8");
                    } catch (Exception e) {
                        decodedUrl = url;
                    }
                    // Example: "mobilewebview:setTitle():My%20Page" decodes to
                    // "mobilewebview:setTitle():My Page" and splits into ["mobilewebview",
                    // "setTitle()", "My Page"]. Because decoding comes first, any colon in the
                    // payload also becomes a split point.
                    String ss[] = decodedUrl.split(":");
                    int num = ss.length;

                    // A bare scheme with no sub-request is swallowed.
                    if (num <= 1) {
                        return true;
                    }

                    String subRequest = ss[1];
                    if ("notifyNative".equalsIgnoreCase(subRequest)) {
                        // The JSON payload contains colons, so parts from index 2 onward are
                        // joined back with ":". Example:
                        // notifyNative:{"command":"getAppInfo","callback":5} splits into
                        // {"command", "getAppInfo","callback" and 5}, which rejoin to the original
                        // JSON. Malformed JSON and handler JSON errors are dropped without a
                        // reply.
                        StringBuilder buf = new StringBuilder(num > 2 ? ss[2] : "");
                        for (int i = 3; i < num; i++) {
                            buf.append(":");
                            buf.append(ss[i]);
                        }
                        try {
                            dispatchCommand(buf.toString());
                        } catch (JSONException e) {
                        }
                        return true;
                    } else if ("clearCache()".equalsIgnoreCase(subRequest)) {
                        clearCacheAndReload();
                        return true;
                    } else if ("setTitle()".equalsIgnoreCase(subRequest)) {
                        setPageTitle(num > 2 ? ss[2] : "");
                        return true;
                    } else if ("backToMain()".equalsIgnoreCase(subRequest)) {
                        // returnToMain ignores its argument and loads homeUrl, so both branches
                        // end on the home page.
                        if (num > 2) {
                            returnToMain(ss[2]);
                        } else {
                            loadHomePage();
                        }
                        return true;
                    } else if ("back()".equalsIgnoreCase(subRequest)) {
                        handleBackNavigation();
                        return true;
                    } else if ("backToLogin()".equalsIgnoreCase(subRequest)) {
                        loadHomePage();
                        return true;
                    } else if ("timeout()".equalsIgnoreCase(subRequest)) {
                        loadHomePage();
                        return true;
                    } else if ("disableAllRefills()".equalsIgnoreCase(subRequest)) {
                        disableAllRefills();
                        return true;
                    } else if ("disableRefills()".equalsIgnoreCase(subRequest)) {
                        if (num > 2) {
                            disableRefills(ss[2]);
                        }
                        return true;
                    } else if ("showDialog()".equalsIgnoreCase(subRequest)) {
                        // With four or more parts, part 2 is the title and the rest, rejoined with
                        // ":", is the message; with exactly three parts the message gets the
                        // default alert title. showMessageDialog decodes both once more.
                        if (num > 3) {
                            StringBuilder buf = new StringBuilder(ss[3]);
                            for (int i = 4; i < num; i++) {
                                buf.append(":");
                                buf.append(ss[i]);
                            }
                            showMessageDialog(ss[2], buf.toString(), false);
                        } else if (num > 2) {
                            showMessageDialog(getString(R.string.alert), ss[2], false);
                        }
                        return true;
                    } else if ("showDialogAndExit()".equalsIgnoreCase(subRequest)) {
                        showMessageDialog(getString(R.string.alert), num > 2 ? ss[2] : "", true);
                        return true;
                    } else if ("openBrowser()".equalsIgnoreCase(subRequest)) {
                        // Five or more parts give URL, message and title; four parts give URL and
                        // message under the default alert title; three parts open the URL directly
                        // with no confirmation.
                        if (num > 4) {
                            showOpenBrowserDialog(ss[2], ss[3], ss[4]);
                        } else if (num > 3) {
                            showOpenBrowserDialog(ss[2], ss[3], getString(R.string.alert));
                        } else if (num > 2) {
                            openBrowser(ss[2]);
                        }
                        return true;
                    } else if ("updateToken()".equalsIgnoreCase(subRequest)) {
                        // An empty key is ignored by storeEncryptionKey.
                        if (num > 2) {
                            storeEncryptionKey(ss[2]);
                        }
                        return true;
                    }
                } else {
                    // Any URL containing inactive.html sends the user back to the home page
                    // instead.
                    if (url.contains("inactive.html")) {
                        loadHomePage();
                        return true;
                    } else if (url.toLowerCase(Locale.US).startsWith("tel:") || url.toLowerCase(Locale.US).startsWith("mailto:")) {

                        // tel: and mailto: links go to whichever app resolves them; when none
                        // does, the link is still consumed so the WebView does not try to load it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                        if ((getApplicationContext() != null) && (intent.resolveActivity(app.getPackageManager()) != null)) {
                            startActivity(intent);
                            return true;
                        } else {
                            return true;
                        }
                    }
                }


                // Reached for ordinary links and also for bridge URLs whose sub-request matches no
                // branch above; the URL is loaded into the same view.
                view.loadUrl(url);
                return true;
            }
        });
        // Forwards page console output to logcat; returning true marks each message as handled.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                String msg = "";
                ConsoleMessage.MessageLevel msgLevel = cm.messageLevel();
                // Every level is formatted the same way; only the log priority differs, with TIP
                // and LOG going to info and unknown levels to debug.
                switch (msgLevel) {
                    case DEBUG:
                        msg = cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId();
                        Log.d(TAG + "Console: ", msg);
                        break;
                    case ERROR:
                        msg = cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId();
                        Log.e(TAG + "Console: ", msg);
                        break;
                    case TIP:
                    case LOG:
                        msg = cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId();
                        Log.i(TAG + "Console: ", msg);
                        break;
                    case WARNING:
                        msg = cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId();
                        Log.w(TAG + "Console: ", msg);
                        break;
                    default:
                        msg = cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId();
                        Log.d(TAG + "Console: ", msg);
                        break;
                }
                return true;
            }


            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Page progress runs 0 to 100, while the window progress bar runs 0 to 10000, so
                // 50 percent becomes 5000.
                setProgress(progress * 100);
            }
        });

        // Platform checks replace the default start URL with a variant that differs only in the
        // platform query value.
        homeUrl = "https://www.member-portal.example/static/memberMobile/5.6.0/?platform=A";

        if (MyApplication.isQnx()) {
            homeUrl = "https://www.member-portal.example/static/memberMobile/5.6.0/?platform=B";
        } else if (MyApplication.isChromiumOrNacl()) {
            homeUrl = "https://www.member-portal.example/static/memberMobile/5.6.0/?platform=C";
        }

        // With a token, the cookie is scoped to the portal root and the start URL gains sso and
        // toua. Example: deeplink "refills" and touAccepted "1" give homeUrl +
        // "&sso=Y&toua=1#/refills/index"; without a deeplink the fragment is
        // "#memberMobile/index". Without a token the plain homeUrl is loaded.
        String testLink = homeUrl;
        if (token != null) {
            String cookie = token + "; path=/";
            CookieManager.getInstance().setCookie("https://www.member-portal.example/", "LtpaToken2=" + cookie);

            if (!TextUtils.isEmpty(deeplink)) {
                testLink = homeUrl + "&sso=Y&toua=" + touAccepted + "#/" + deeplink + "/index";
            } else {
                testLink += "&sso=Y&toua=" + touAccepted + "#memberMobile/index";
            }
        }


        // Goes through loadPage so the first URL is recorded as firstUrl.
        loadPage(testLink);
    }

    /**
     * Calls WebView.onResume by reflection, then restarts the global timers; invokeWebViewMethod
     * swallows any reflection failure.
     */
    private void resumeWebView() {
        if (paused) {
            invokeWebViewMethod(webView, "onResume");
            webView.resumeTimers();
            paused = false;
        }
    }

    /**
     * Stores the callback number first, because the reply comes later from onActivityResult with
     * request code 100. Every field uses optString, so a missing key becomes an empty string. When
     * the first param is null, no activity starts and no reply is sent.
     */
    private void handleDigitalBenefitsGuide(JSONObject request) throws JSONException {
        benefitsCallbackId = request.getInt("callback");

        Intent intent = new Intent(this, MemberIdDigitalBenefitsGuideActivity.class);
        // CLEAR_TOP removes any activities above an existing instance of the target instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        JSONArray params = request.getJSONArray("params");
        if (params != null && !params.isNull(0)) {
            JSONObject json = params.getJSONObject(0);
            bundle.putString("issuerName", json.optString("issuerName"));
            bundle.putString("issuerNumber", json.optString("issuerNumber"));
            bundle.putString("issuerNameLogo", json.optString("issuerNameLogo"));
            bundle.putString("clientLogo", json.optString("clientLogo"));
            bundle.putString("clientName", json.optString("clientName"));
            bundle.putString("patientName", json.optString("patientName"));
            bundle.putString("memberId", json.optString("memberId"));
            bundle.putString("rxGroup", json.optString("rxGroup"));
            bundle.putString("rxBin", json.optString("rxBin"));
            bundle.putString("rxPcn", json.optString("rxPcn"));
            bundle.putString("customBackText", json.optString("customBackText"));
            bundle.putString("pharmacistNumber", json.optString("pharmacistNumber"));
            bundle.putString("memberServicesNumber", json.optString("memberServicesNumber"));
            bundle.putString("valvarexSpecialtyNumber", json.optString("valvarexSpecialtyNumber"));
            bundle.putString("tddNumber", json.optString("tddNumber"));
            bundle.putString("valvarexSpecialtyWebsite", json.optString("valvarexSpecialtyWebsite"));
            bundle.putString("ESIWebsite", json.optString("ESIWebsite"));

            intent.putExtras(bundle);
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Accepts only https URLs on the portal host, compared case-insensitively; a null page URL,
     * such as before the first load, is rejected.
     */
    private static boolean isPortalUrl(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        return "https".equalsIgnoreCase(uri.getScheme()) && "www.member-portal.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * Looks up a public no-argument WebView method by name and invokes it; any failure, including
     * a missing method, is ignored.
     */
    private static void invokeWebViewMethod(WebView webView, String name) {
        try {
            WebView.class.getMethod(name).invoke(webView);
        } catch (Exception ex) {
        }
    }
    protected static void disableRefills(String listOfNdcList) {

    }
    protected static void disableAllRefills() {

    }
    /**
     * Builds the getDeviceInfo reply from the MyApplication device and version getters plus the
     * fingerprint support flag computed by the caller.
     */
    private void sendDeviceInfo(String deviceId, boolean deviceSupportsFingerprint, int callback) throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("command", "handleCallback");

        final JSONObject params = new JSONObject();
        params.put("deviceId", deviceId);
        params.put("brand", MyApplication.getDeviceBrand());
        params.put("model", MyApplication.getDeviceModel());
        params.put("os", MyApplication.getOsVersion());
        params.put("version", MyApplication.getAppVersion());
        params.put("deviceSupportsFingerprint", deviceSupportsFingerprint);

        json.put("params", params);
        json.put("callback", callback);

        sendCallback(json);
    }

    /**
     * The password is URL-encoded here and sendCallback encodes the whole JSON again, so the page
     * has to decode the value twice. If no password came back, the "undefined" sentinel is sent
     * with notauthorized set to true.
     */
    private void sendUserPassword() {
        final JSONObject json = new JSONObject();
        String encodedPw;
        try {
            json.put("command", "handleCallback");

            final JSONObject params = new JSONObject();
            try {
                encodedPw = URLEncoder.encode(userPassword,"UTF-8") ;
            } catch (UnsupportedEncodingException e) {
                encodedPw = userPassword;
            }
            params.put("value", encodedPw);
            params.put("notauthorized", false);
            if ("undefined".equals(userPassword)) {
                params.put("notauthorized", true);
            }
            json.put("params", params);
            json.put("callback", passwordCallbackId);

            sendCallback(json);
        } catch (JSONException e) {
            /**
             * Do nothing
             */
        }
    }

    /**
     * The rationale dialog uses its own code 1, which comes back through onRationaleResult or
     * onRationaleRequestPermission; the system request uses code 3, checked in
     * onRequestPermissionsResult.
     */
    private void requestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(MobileWebActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {

            /**
             * Provide an additional rationale to the user. This would happen if the user denied the
             * request previously, but didn't check the "Don't ask again" checkbox.
             */
            final DialogFragment dialog = PermissionRationaleDialog.newInstance(R.string.permission_location_rationale, 1);
            dialog.show(getFragmentManager(), PermissionRationaleDialog.class.getSimpleName());
        } else {

            /**
             * Request the permission. The result will be received in onRequestPermissionsResult().
             */
            ActivityCompat.requestPermissions(MobileWebActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    3);
        }
    }

    /**
     * Always sends userZip. Coordinates are added only when a ZIP is known, so the "undefined"
     * case replies with {"userZip":"undefined"} alone.
     */
    private void sendLocation() {
        final JSONObject json = new JSONObject();

        try {
            json.put("command", "handleCallback");

            final JSONObject params = new JSONObject();
            params.put("userZip", zipCode);
            if (!"undefined".equals(zipCode)) {
                params.put("currentLatitude", latitude);
                params.put("currentLongitude", longitude);
            }
            json.put("params", params);
            json.put("callback", locationCallbackId);

            sendCallback(json);
        } catch (JSONException e) {
            /**
             * Do nothing
             */
        }
    }

    /**
     * Acknowledges the ID card request with no params once MemberIdActivity returns.
     */
    private void sendIdCardAck() {
        final JSONObject json = new JSONObject();

        try {
            json.put("command", "handleCallback");
            json.put("callback", idCardCallbackId);

            sendCallback(json);
        } catch (JSONException e) {
            /**
             * Do nothing
             */
            }
    }
    /**
     * Acknowledges the benefits guide request with no params once that activity returns.
     */
    private void sendBenefitsAck() {
        final JSONObject json = new JSONObject();

        try {
            json.put("command", "handleCallback");
            json.put("callback", benefitsCallbackId);

            sendCallback(json);
        } catch (JSONException e) {
            /**
             * Do nothing
             */
        }
    }
    /**
     * A "key" of "false" wipes the stored fingerprint state: the key pair is deleted, the password
     * preferences are cleared and USER_REMEMBERED is removed. The reply's value is true only when
     * enrolled fingerprints exist; below API 23 params is an empty object with no value.
     */
    private void handleIsFingerprintEnrolled(JSONObject jobj) throws JSONException {
        final JSONObject json = new JSONObject();
        final JSONArray params = jobj.getJSONArray("params");
        String getforceupdate = params.getJSONObject(0).getString("key");
        if (getforceupdate.equals("false")) {
            Encryption encryptionObj = new Encryption();
            encryptionObj.deleteKeyPair();
            SharedPreferences.Editor prefEditorobj_com = MyApplication.passwordPrefs.edit();
            prefEditorobj_com.clear();
            prefEditorobj_com.apply();
            SharedPreferences.Editor prefEditorobj = MyApplication.welteniaPrefs.edit();
            prefEditorobj.remove("USER_REMEMBERED");
            prefEditorobj.apply();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            json.put("value", (fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints()));
        }

        final JSONObject finalJobj = new JSONObject();
        finalJobj.put("command", "handleCallback");
        finalJobj.put("params", json);
        finalJobj.put("callback", jobj.getInt("callback"));

        sendCallback(finalJobj);
    }

    /**
     * Answers the pending map request with a pharmacyCommand of "pharmacyInformation" when the map
     * screen asks for pharmacy info.
     */
    private void sendPharmacyInfo (){
        final JSONObject json = new JSONObject();

        try {
            json.put("command", "handleCallback");

            final JSONObject params = new JSONObject();
            params.put("pharmacyCommand", "pharmacyInformation");
            json.put("params", params);
            json.put("callback", mapCallbackId);

            sendCallback(json);
        } catch (JSONException e) {
                    /**
                     * Do nothing
                     */
        }

    }
        /**
         * Replies true when a non-empty password is stored under the trimmed key; an empty key or
         * a missing entry gives false.
         */
        private void handleIsFingerprintEnrolledForApp(JSONObject jobj) throws JSONException {
        final JSONObject json = new JSONObject();

        final JSONArray params = jobj.getJSONArray("params");
        final String key = params.getJSONObject(0).getString("key");

        String pw = "";
        if(!TextUtils.isEmpty(key)) {
            pw = MyApplication.passwordPrefs.getString(key.trim(), "");
        }

        json.put("value", !TextUtils.isEmpty(pw));

        final JSONObject finalJobj = new JSONObject();
        finalJobj.put("command", "handleCallback");
        finalJobj.put("params", json);
        finalJobj.put("callback", jobj.getInt("callback"));

        sendCallback(finalJobj);
    }

    /**
     * Only request code 3 (fine location) is handled; other codes are ignored here.
     */
    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        /**
         * Check if the only required permission has been granted
         */
        if (requestCode == 3) {
            // A grant continues with the location-settings check, which leads to
            // FindLocationActivity or the settings dialog.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                checkLocationSettings();
            } else {
                    /**
                     * Permission request was denied.
                     */

                if (!ActivityCompat.shouldShowRequestPermissionRationale(MobileWebActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                    /**
                     * No rationale to show: report no location to the page and offer a link
                     * explaining how to allow location access.
                     */
                    sendLocation();

                    // The Learn more action opens a help page in whatever app resolves the link;
                    // nothing happens when none does.
                    Snackbar.make(snackbarView, R.string.permission_location_not_granted,
                            Snackbar.LENGTH_LONG)
                            .setAction(R.string.permission_learn_more, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    final Uri uri = Uri.parse("https://support.google.com/googleplay/answer/6270602?hl=en");
                                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                                    if ((getApplicationContext() != null) && (intent.resolveActivity(app.getPackageManager()) != null)) {
                                        startActivity(intent);
                                    }
                                }
                            })
                            .show();

                } else {
                    /**
                     * Permission denied, but asking again is still an option
                     */
                    final DialogFragment dialog = PermissionRationaleDialog.newInstance(R.string.permission_location_rationale, 1);
                    dialog.show(getFragmentManager(), PermissionRationaleDialog.class.getSimpleName());
                }
            }
        }
    }

    /**
     * When the user dismisses the rationale, the page still gets an answer: a location reply
     * without coordinates unless a ZIP is already stored.
     */
    @Override
    @SuppressLint("NewApi")
    public void onRationaleResult(int requestCode) {
        if (1 == requestCode) {
            sendLocation();
        }
    }

    /**
     * Accepting the rationale repeats the system request with code 3 so the outcome returns to
     * onRequestPermissionsResult.
     */
    @Override
    public void onRationaleRequestPermission(int requestCode) {
        if (1 == requestCode) {
            ActivityCompat.requestPermissions(MobileWebActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    3);
        }
    }
    /**
     * Shows the not-enrolled dialog and replies at once with empty params; the reply does not wait
     * for the dialog to close.
     */
    private void handleWarnFingerprintNotEnrolled(JSONObject jobj) throws JSONException {
        final JSONObject json = new JSONObject();
        FingerprintDialog.newInstance().show(getFragmentManager(), "TAG");

        final JSONObject finalJobj = new JSONObject();
        finalJobj.put("command", "handleCallback");
        finalJobj.put("params", json);
        finalJobj.put("callback", jobj.getInt("callback"));

        sendCallback(finalJobj);
    }
    /**
     * Pauses the WebView by reflection and stops the process-wide timers, which resumeWebView or
     * onCreate start again.
     */
    private void pauseWebView() {
        if (!paused) {
            invokeWebViewMethod(webView, "onPause");
            webView.pauseTimers();
            paused = true;
        }
    }

    /**
     * Schedules the alerts kept by the application that are not yet scheduled, then empties the list.
     */
    private void scheduleStoredAlerts() {
        // Iterating first and clearing afterwards avoids modifying the list during the loop;
        // entries already marked scheduled are skipped, and all entries are dropped either way.
        // Called from handleSaveEntry right after a non-empty encryption key is stored.
        if (MyApplication.getItems().size() > 0) {
            for (MedAlert alert : MyApplication.getItems()) {
                if (!alert.isScheduled()) {
                    new AlertScheduler(this, alert).schedule();
                }
            }
            MyApplication.getItems().clear();
        }
    }

    /**
     * Shows the fingerprint information dialog and immediately replies with key true; the reply
     * does not depend on the user pressing OK.
     */
    private void handleAboutFingerprint(JSONObject jobj) throws JSONException {
        final JSONObject json = new JSONObject();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.fingerprint_info_title)
                .setMessage(R.string.fingerprint_information)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.show();

        json.put("key", true);
        final JSONObject finalJobj = new JSONObject();
        finalJobj.put("command", "handleCallback");
        finalJobj.put("params", json);
        finalJobj.put("callback", jobj.getInt("callback"));

        sendCallback(finalJobj);
    }
    /**
     * Does nothing for a null URL. The URL is decoded twice, so "%253A" becomes "%3A" and then
     * ":". With a message, a confirmation dialog is shown and OK opens the URL and finishes this
     * activity; with no message the URL opens at once and the activity finishes. If no app
     * resolves the URL, nothing starts and the activity stays.
     */
    protected void showOpenBrowserDialog(String pageUrl, String message, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        if (pageUrl != null) {
            try {
                pageUrl = URLDecoder.decode(URLDecoder.decode(pageUrl, "UTF-8"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            if (title != null) {
                try {
                    title = URLDecoder.decode(title, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                builder.setTitle(title);
            }
            if (message != null) {
                try {
                    message = URLDecoder.decode(message, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                builder.setMessage(message);

                final String targetUrl = pageUrl;
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));

                        if ((getApplicationContext() != null) && (intent.resolveActivity(app.getPackageManager()) != null)) {
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));

                if ((getApplicationContext() != null) && (intent.resolveActivity(app.getPackageManager()) != null)) {
                    startActivity(intent);
                    finish();
                }
            }
        }
    }


    /**
     * Both strings are URL-decoded; an empty title leaves the dialog without one. The message goes
     * into a scrolling layout so long texts fit, and OK reloads the home page only when toHomePage
     * is true.
     */
    protected void showMessageDialog(String title, String message, final boolean toHomePage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        try {
            title = URLDecoder.decode(title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        try {
            message = URLDecoder.decode(message, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        View dialogContainer = View.inflate(this, R.layout.scrolling_alert_dialog, null);
        TextView messageView = (TextView) dialogContainer.findViewById(R.id.message);
        messageView.setText(message);
        builder.setView(dialogContainer);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (toHomePage) {
                    loadHomePage();
                }
            }
        });

        builder.show();
    }

    /**
     * Passing null message and title makes showOpenBrowserDialog skip the dialog and launch the
     * URL directly.
     */
    protected void openBrowser(String pageUrl) {
        showOpenBrowserDialog(pageUrl, null, null);
    }


    /**
     * Empty or null keys are ignored, so they never overwrite the session's stored key.
     */
    protected void storeEncryptionKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            MyApplication.getSession().setEncryptionKey(key);
        }
    }

    /**
     * The callback number is stored before anything else because the answer comes later, from
     * onActivityResult with request code 200. Fingerprint support means hardware is present on API
     * 23+. The first-run setup dialog can appear, and the scan starts only for a non-empty key on
     * supported hardware; otherwise no reply is sent from here.
     */
    public void handleGetPassword(JSONObject jobj) throws JSONException {
        passwordCallbackId = jobj.getInt("callback");
        final JSONArray params = jobj.getJSONArray("params");
        String key = params.getJSONObject(0).getString("key");
        boolean supports = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                supports = true;
            }
        }
        if (supports) {
            if(MyApplication.welteniaPrefs.getBoolean("first_time_fingerprint", true)) {
                showFingerprintSetupDialog();
            }
        }
        if (!key.equals("") && supports){
                startFingerprintScan(key);
            }
    }


    /**
     * Loads the URL and remembers it as firstUrl only if none was recorded yet.
     */
    public void loadPage(String url) {
        loadUrl(url);
        if (TextUtils.isEmpty(firstUrl)) {
            firstUrl = url;
        }
    }

    /**
     * Stores the value under the trimmed key through MyApplication.storeSecret when both are
     * non-empty, and replies with empty params in every case.
     */
    public void handleSavePassword(JSONObject jobj) throws JSONException {

        final JSONArray params = jobj.getJSONArray("params");
        final JSONObject kvPair = params.getJSONObject(0);
        final String value = kvPair.getString("value");
        final String key = kvPair.getString("key");

        JSONObject json = new JSONObject();

        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            MyApplication.storeSecret(key.trim(), value);
        }

        final JSONObject finalJobj = new JSONObject();
        finalJobj.put("command", "handleCallback");
        finalJobj.put("params", json);
        finalJobj.put("callback", jobj.getInt("callback"));

        sendCallback(finalJobj);
    }
    /**
     * On API 23+ with enrolled fingerprints, FingerPrintScanner starts with the key and request
     * code 200; on API 23+ without enrolled fingerprints nothing happens and no reply is sent.
     * Below API 23 the stored password, usually the "undefined" sentinel, is sent at once.
     */
    public void startFingerprintScan(String key){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            if(fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints()) {
                final Intent intent = new Intent(this, FingerPrintScanner.class);
                Bundle bundle = new Bundle();
                bundle.putString("getpasswordKey", key);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 200);
            }
        }
        else
        {
            sendUserPassword();
        }
    }

    /**
     * WebView calls must run on the UI thread, so every load is posted there regardless of the
     * calling thread.
     */
    public void loadUrl(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

    /**
     * Example: {"command":"handleCallback","callback":5} becomes
     * "%7B%22command%22%3A%22handleCallback%22%2C%22callback%22%3A5%7D" inside
     * notifyCallback('...'). Encoding keeps quotes out of the JavaScript string literal;
     * URLEncoder turns spaces into '+', so the page decoder must handle that.
     */
    public void sendCallback(JSONObject json) {
        String data;
        try {
            data = URLEncoder.encode(json.toString(), "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            data = json.toString();
        }

        loadUrl("javascript:notifyCallback('" + data + "')");
    }


    /**
     * A payload without a "command" field throws JSONException to the caller. Unknown command
     * names fall through every branch and get no reply.
     */
    public void dispatchCommand(String command) throws JSONException {
        final JSONObject json = new JSONObject(command);
        final String method = json.getString("command");
        if ("closeApplication".equals(method) || "logout".equals(method)) {
            logout();
        } else if ("displayIdCard".equals(method)) {
            handleDisplayIdCard(json);
        } else if ("displayDigitalBenefitsGuideIdCard".equals(method)) {
            handleDigitalBenefitsGuide(json);
        } else if ("getAppInfo".equals(method)) {
            handleGetAppInfo(json);
        } else if ("getDeviceInfo".equals(method)) {
            handleGetDeviceInfo(json);
        } else if ("getEntry".equals(method)) {
            handleGetEntry(json);
        } else if ("saveEntry".equals(method)) {
            handleSaveEntry(json);
        } else if ("getDecryptedEntry".equals(method)) {
            handleGetDecryptedEntry(json);
        } else if ("saveEncryptedEntry".equals(method)) {
            handleSaveEncryptedEntry(json);
        } else if ("updateBasedOnGcn".equals(method)) {
            handleUpdateBasedOnGcn(json);
        } else if ("updateBasedOnDeviceId".equals(method)) {
            handleUpdateBasedOnDeviceId(json);
        } else if ("removeLowAlerts".equals(method)) {
            handleRemoveLowAlerts(json);
        } else if ("removeAlerts".equals(method)) {
            handleRemoveAlerts(json);
        } else if ("setupLowAlert".equals(method)) {
            handleSetupLowAlert(json);
        } else if ("setAlert".equals(method)) {
            handleSetAlert(json);
        } else if ("getCurrentLocation".equals(method)) {
            handleGetCurrentLocation(json);
        } else if ("switchToMapView".equals(method)) {
            handleSwitchToMapView(json);
        } else if ("chooseNotificationSound".equals(method)) {
            handleChooseNotificationSound(json);
        } else if ("getDirectionsToPharmacy".equals(method)) {
            handleGetDirections(json);
        } else if ("clearSession".equals(method)) {
            handleClearSession(json);
        } else if ("startBrowser".equals(method)) {
            handleStartBrowser(json);
        } else if ("isFingerprintEnrolled".equals(method)) {
            handleIsFingerprintEnrolled(json);
        } else if ("warnFingerprintNotEnrolled".equals(method)) {
            handleWarnFingerprintNotEnrolled(json);
        } else if ("savePassword".equals(method)) {
            handleSavePassword(json);
        } else if ("isFingerprintEnrolledForApp".equals(method)) {
            handleIsFingerprintEnrolledForApp(json);
        }else if ("getPassword".equals(method)) {
            handleGetPassword(json);
        }else if ("aboutFingerprint".equals(method)) {
            handleAboutFingerprint(json);
        }
    }

    /**
     * Overwrites LtpaToken2 with an empty quoted value before dropping session cookies, so the
     * token cannot remain even if it was stored as a persistent cookie. Replies with success true.
     */
    @SuppressLint("NewApi")
    void handleClearSession(JSONObject jobj) throws JSONException {
        CookieManager.getInstance().setCookie("https://www.member-portal.example/", "LtpaToken2=''");
        if (Build.VERSION.SDK_INT < 21) {
            CookieManager.getInstance().removeSessionCookie();
        } else {
            CookieManager.getInstance().removeSessionCookies(null);
        }

        final JSONObject json = new JSONObject();
        json.put("command", "handleCallback");

        final JSONObject params = new JSONObject();
        params.put("success", true);

        json.put("params", params);
        json.put("callback", jobj.getInt("callback"));

        sendCallback(json);
    }

    /**
     * The device id sent is always "0"; fingerprint support means hardware detected on API 23 or
     * later.
     */
    void handleGetDeviceInfo(JSONObject jobj) throws JSONException {
        int callback = jobj.getInt("callback");
        boolean isSupported = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                isSupported = true;
            }
        }
        sendDeviceInfo("0", isSupported, callback);
    }

    /**
     * The title arrives URL-encoded from the bridge URL and is decoded before being set on the
     * activity.
     */
    protected void setPageTitle(String title) {
        try {
            title = URLDecoder.decode(title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        super.setTitle(title);
    }

    /**
     * Replies with codebase "A" and the app version from MyApplication.
     */
    void handleGetAppInfo(JSONObject jobj) throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("command", "handleCallback");
        final JSONObject params = new JSONObject();
        params.put("codebase", "A");

        params.put("version", MyApplication.getAppVersion());
        json.put("params", params);
        json.put("callback", jobj.getInt("callback"));
        sendCallback(json);
    }

    /**
     * The extra argument is not used; the home page is always loaded.
     */
    protected void returnToMain(String extra) {
        loadPage(homeUrl);
    }


    /**
     * Known keys are read through dedicated MyApplication getters, with boolean settings returned
     * as "true" or "false". Any other non-empty key goes through getPref, and an empty key replies
     * with an empty value.
     */
    void handleGetEntry(JSONObject jobj) throws JSONException {
        String value = "";
        String encryptKey = jobj.getJSONArray("params").getJSONObject(0).getString("key");
        if (app == null) {
            app = (MyApplication) getApplicationContext();
        }
        if ("IS_OHI_DO_NOT_SHOW".equals(encryptKey)) {
            value = app.getOhiDoNotShow();
        } else if ("IS_APP_FIRST_TIME".equals(encryptKey)) {
            boolean isFirstTime = app.isFirstTime();
            value = Boolean.toString(isFirstTime);
        } else if ("IS_FIRST_TIME_ALERT".equals(encryptKey)) {
            value = app.getFirstTimeAlert();
        } else if ("PRIVACY_SETTING".equals(encryptKey)) {
            boolean privacySetting = app.isPrivacySettingsOn();
            value = Boolean.toString(privacySetting);
        } else if("IS_PEBBLE_DO_NOT_SHOW".equals(encryptKey)){
            value = app.getPebbleDoNotShow();
        } else if("IS_GROUP_UPDATE_SHOW".equals(encryptKey)){
            value = app.getGroupUpdateDoNotShow();
        } else if("IS_MULTIPLE_GROUP_UPDATE_SHOW".equals(encryptKey)){
            value = app.getMultipleGroupUpdateDoNotShow();
        } else if (!TextUtils.isEmpty(encryptKey)) {
            value =  app.getPref(encryptKey);
        }

        final JSONObject json = new JSONObject();
        json.put("command", "handleCallback");

        final JSONObject params = new JSONObject();
        params.put("value", value);
        json.put("params", params);
        json.put("callback", jobj.getInt("callback"));

        sendCallback(json);
    }
    /**
     * Shown only while first_time_fingerprint is true, which is the default. Enable, when
     * fingerprints are enrolled, runs a script that ticks the page's touchid and remember-creds
     * boxes, fires touchid's onchange and shows instructions; without enrolment it shows the
     * not-enrolled dialog. Enable and No thanks both mark the prompt as shown. Learn more does
     * not, so its Back button can reopen this dialog.
     */
    public void showFingerprintSetupDialog() {
        if(MyApplication.welteniaPrefs.getBoolean("first_time_fingerprint", true)) {
            AlertDialog.Builder builder = new AlertDialog.Builder((Context) new ContextThemeWrapper(this, R.style.AlertDialogCustom));
            builder.setTitle(R.string.fingerprint_init);
            builder.setMessage(R.string.fingerprint_explanation);
            builder.setPositiveButton(R.string.enable, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                        if (fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints()) {
                            String oldtext = "document.getElementById('touchid').checked = true; document.getElementById('remember-creds').disabled = true; document.getElementById('remember-creds').checked = true; document.getElementById('touchid').onchange(); ";
                            // Calls webView.loadUrl directly because dialog clicks already run on
                            // the UI thread.
                            webView.loadUrl("javascript:(function (){" + oldtext +  "})()");
                            AlertDialog.Builder builder = new AlertDialog.Builder(MobileWebActivity.this);
                            builder.setTitle(R.string.fingerprint_setup);
                            builder.setMessage(R.string.fingerprint_instructions);
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            builder.setIcon(R.drawable.ic_fp_40px);
                            builder.show();
                        }
                        else {
                            FingerprintDialog.newInstance().show(getFragmentManager(), "TAG");
                        }
                    }
                    MyApplication.markFingerprintPromptShown();
                }
            });
            builder.setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MyApplication.markFingerprintPromptShown();
                }
            });
            builder.setNeutralButton(R.string.learn_more, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MobileWebActivity.this);
                    builder.setTitle(R.string.fingerprint_info_title);
                    builder.setMessage(R.string.fingerprint_information);
                    builder.setPositiveButton(R.string.back, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showFingerprintSetupDialog();
                        }
                    });
                    builder.show();
                }
            });
            builder.setIcon(R.drawable.ic_fp_40px);
            builder.show();
        }
    }


    /**
     * The value is trimmed before use. "encryptionKey" always succeeds. Any other key succeeds
     * only with a non-empty value; an empty value is still written through savePref, but success
     * stays false. The reply sends success as the string "true" or "false".
     */
    void handleSaveEntry(JSONObject jobj) throws JSONException {
        Boolean success = false;
        final JSONObject kvPair = jobj.getJSONArray("params").getJSONObject(0);
        String encryptKey = kvPair.getString("key");
        String encryptValue = kvPair.getString("value").trim();
        if (app == null) {
            app = (MyApplication) getApplicationContext();
        }

        if (!TextUtils.isEmpty(encryptKey)) {
            if ("encryptionKey".equals(encryptKey)) {
                success = true;
                // A non-empty key reschedules existing alerts and then schedules those held by
                // MyApplication.
                MyApplication.getSession().setEncryptionKey(encryptValue);
                if(!TextUtils.isEmpty(encryptValue)) {
                    AlertHelper.rescheduleAlerts(this);
                    scheduleStoredAlerts();
                }
                else {
                    // An empty key clears the session cookies. handleClearSession also sends its
                    // own reply with this request's callback number, before this method sends the
                    // saveEntry reply.
                    handleClearSession(jobj);
                }
            } else if (!TextUtils.isEmpty(encryptValue)) {
                success = true;
                if ("IS_APP_FIRST_TIME".equals(encryptKey)) {
                    // org.json accepts a JSON boolean or the strings "true" and "false" here; only
                    // false marks first-run as done.
                    boolean isFirstTime = kvPair.getBoolean("value");
                    if (!isFirstTime) {
                        app.setFirstTimeDone();
                    }
                } else if ("IS_FIRST_TIME_ALERT".equals(encryptKey)) {
                    if ("N".equals(encryptValue)) {
                        app.setFirstTimeAlertDone();
                    }
                } else if ("PRIVACY_SETTING".equals(encryptKey)) {
                    (app).setPrivacySettings(kvPair.getBoolean("value"));
                } else if ("IS_OHI_DO_NOT_SHOW".equals(encryptKey)) {
                    // "Y" turns the flag on; any other non-empty value turns it off.
                    app.setOhiDoNotShow(("Y".equals(encryptValue)));
                } else if ("IS_PEBBLE_DO_NOT_SHOW".equals(encryptKey)) {
                    app.setPebbleDoNotShow(("Y".equals(encryptValue)));
                } else if ("IS_GROUP_UPDATE_SHOW".equals(encryptKey)) {
                    app.setGroupUpdateDoNotShow(("Y".equals(encryptValue)));
                } else if ("IS_MULTIPLE_GROUP_UPDATE_SHOW".equals(encryptKey)) {
                    app.setMultipleGroupUpdateDoNotShow(("Y".equals(encryptValue)));
                } else {
                    app.savePref(encryptKey, encryptValue);
                }
            } else {
                app.savePref(encryptKey, encryptValue);
            }
        }

        final JSONObject json = new JSONObject();
        json.put("command", "handleCallback");

        final JSONObject params = new JSONObject();
        params.put("success", success.toString());
        json.put("params", params);
        json.put("callback", jobj.getInt("callback"));

        sendCallback(json);
    }

    /**
     * Returns an encrypted "hidden_drugs_" entry to the page; any other key gets an empty value.
     * @param jObj - The object containing the key
     * @throws JSONException - Standard JSON Exception
     */
    void handleGetDecryptedEntry(JSONObject jObj) throws JSONException {
        String encryptKey = jObj.getJSONArray("params").getJSONObject(0).getString("key");

        final JSONObject json = new JSONObject();

        if (app == null) {
            app = (MyApplication) getApplicationContext();
        }
        // The 13-character "hidden_drugs_" prefix is stripped to name the preference store and
        // then put back to form the entry key. Example: "hidden_drugs_12345" opens store "12345"
        // and reads entry "hidden_drugs_12345".
        if(!TextUtils.isEmpty(encryptKey) && encryptKey.startsWith("hidden_drugs_")) {
            encryptKey = encryptKey.substring(13);
            app.openPrefs(encryptKey);
            String drugPw = app.getEncrypted("hidden_drugs_"+encryptKey);
            if (!TextUtils.isEmpty(drugPw)) {
                json.put("value", drugPw);
            } else {
                json.put("value", "");
            }
        } else {
            json.put("value", "");
        }

        final JSONObject finalJobj = new JSONObject();
        finalJobj.put("command", "handleCallback");
        finalJobj.put("params", json);
        finalJobj.put("callback", jObj.getInt("callback"));

        sendCallback(finalJobj);
    }

    /**
     * Returns true when back was consumed. On a home page the page handles back itself. The order
     * confirmation page jumps to the home route. Otherwise the history is searched for a home
     * entry, and false is returned when the view is null or has no back history, so the caller's
     * default back handling runs.
     */
    public boolean handleBackNavigation() {
        if (webView != null) {
            String url = webView.getUrl();

            /**
             * On the home page the page itself handles back: send it an 'onClickNativeBack' command.
             */
            if (url.contains(homeUrl)) {
                notifyNativeBack();
                return true;
            }

            if ("https://www.member-portal.example/frontend/consumer-mobile/#/orderConfirmation".equalsIgnoreCase(webView.getUrl())) {
                webView.loadUrl(homeUrl + "#/memberMobile/index");
                return true;
            }

            if (webView.canGoBack()) {
                /**
                 * Otherwise move to the newest history entry on the home page, or past the
                 * start of the history when there is none.
                 */
                WebBackForwardList history = webView.copyBackForwardList();
                // Example: history [home, a, b] with b current (index 2) finds home at i = 0, so
                // steps is 2 and goBackOrForward(-2) lands on home. With no home entry, steps
                // stays index + 1, here 3.
                int index = history.getCurrentIndex();
                int steps = index + 1;

                for (int i = history.getSize() - 1; i >= 0; i--) {
                    String historyUrl = history.getItemAtIndex(i).getUrl();
                    if (historyUrl.startsWith(homeUrl)) {
                        steps = index - i;
                        break;
                    }
                }
                webView.goBackOrForward(-steps);

                return true;
            }
        }

        return false;
    }

    /**
     * Sends an onClickNativeBack command with the current URL through notifyCallback; it carries
     * no callback number because it is not a reply.
     */
    void notifyNativeBack() {
        final JSONObject json = new JSONObject();

        try {
            String url = webView.getUrl();
            json.put("command", "onClickNativeBack");
            final JSONObject params = new JSONObject();
            params.put("url", url);
            json.put("params", params);
        } catch (JSONException e) {
            /**
             * Do nothing
             */
        }
        sendCallback(json);
    }


    /**
     * Only keys starting with "hidden_drugs_" are stored, using the same store and key split as
     * handleGetDecryptedEntry; any other key replies success "false". Unlike saveEntry, the value
     * is not trimmed.
     */
    void handleSaveEncryptedEntry(JSONObject jObj) throws JSONException {
        Boolean success = false;
        final JSONObject kvPair = jObj.getJSONArray("params").getJSONObject(0);
        String encryptKey = kvPair.getString("key");
        String encryptValue = kvPair.getString("value");

        if (app == null) {
            app = (MyApplication) getApplicationContext();
        }
        if (encryptKey.startsWith("hidden_drugs_")) {
            encryptKey = encryptKey.substring(13);
            app.openPrefs(encryptKey);
            app.putEncrypted("hidden_drugs_" + encryptKey, encryptValue);
            success = true;
        }

        final JSONObject json = new JSONObject();
        json.put("command", "handleCallback");

        final JSONObject params = new JSONObject();
        params.put("success", success.toString());
        json.put("params", params);
        json.put("callback", jObj.getInt("callback"));

        sendCallback(json);
    }

    /**
     * clearCache(true) removes disk files as well as memory cache, so the home page reload fetches
     * everything again (assets are still served locally).
     */
    void clearCacheAndReload() {
        webView.clearCache(true);
        loadPage(homeUrl);

    }

    /**
     * Builds an ndc-to-gcn map from the non-null entries; entries with an empty ndc are skipped,
     * and a repeated ndc keeps the later gcn. AlertHelper decides success, which is sent as a
     * string.
     */
    void handleUpdateBasedOnGcn(JSONObject jobj) throws JSONException {
        final JSONArray array = jobj.getJSONArray("params");
        HashMap<String, String> arrMap = new HashMap<String, String>();
        if (array != null) {
            int len = array.length();

            for (int i = 0; i < len; i++) {
                if (!array.isNull(i)) {
                    final JSONObject kvPair = array.getJSONObject(i);
                    String ndc = kvPair.getString("ndc");
                    String gcn = kvPair.getString("gcn");
                    if(!TextUtils.isEmpty(ndc)) {
                        arrMap.put(ndc, gcn);
                    }
                }
            }
            Boolean success = AlertHelper.updateBasedOnGcn(this, arrMap);
            final JSONObject json = new JSONObject();
            json.put("command", "handleCallback");

            final JSONObject params = new JSONObject();
            params.put("success", success.toString());
            json.put("params", params);
            json.put("callback", jobj.getInt("callback"));

            sendCallback(json);

        }
    }
    /**
     * Clears the token cookie the same way as clearSession, then closes the activity without
     * replying to the page.
     */
    @SuppressLint("NewApi")
    void logout() {
        CookieManager.getInstance().setCookie("https://www.member-portal.example/", "LtpaToken2=''");
        if (Build.VERSION.SDK_INT < 21) {
            CookieManager.getInstance().removeSessionCookie();
        } else {
            CookieManager.getInstance().removeSessionCookies(null);
        }
        finish();
    }

    /**
     * Same pattern as updateBasedOnGcn, mapping each non-empty ndc to its hasAlertsonOtherMobile
     * flag; a missing flag throws and stops the handler without a reply.
     */
    void handleUpdateBasedOnDeviceId(JSONObject jobj) throws JSONException {

        final JSONArray array = jobj.getJSONArray("params");
        HashMap<String, Boolean> arrMap = new HashMap<String, Boolean>();
        if (array != null) {
            int len = array.length();

            for (int i = 0; i < len; i++) {
                if (!array.isNull(i)) {
                    final JSONObject kvPair = array.getJSONObject(i);
                    String ndc = kvPair.getString("ndc");
                    boolean bool = kvPair.getBoolean("hasAlertsonOtherMobile");
                    if(!TextUtils.isEmpty(ndc)) {
                        arrMap.put(ndc, bool);
                    }
                }
            }
            Boolean success = AlertHelper.updateBasedOnDeviceId(this, arrMap);
            final JSONObject json = new JSONObject();
            json.put("command", "handleCallback");

            final JSONObject params = new JSONObject();
            params.put("success", success.toString());
            json.put("params", params);
            json.put("callback", jobj.getInt("callback"));

            sendCallback(json);
        }
    }

    protected void loadHomePage() {
        loadPage(homeUrl);
    }

    /**
     * success becomes true once any non-null entry has been processed; an empty list replies
     * "false".
     */
    void handleRemoveLowAlerts(JSONObject jobj) throws JSONException {
        Boolean success = false;
        final JSONArray array = jobj.getJSONArray("params");
        if (array != null) {
            int len = array.length();

            for (int i = 0; i < len; i++) {
                if (!array.isNull(i)) {
                    final JSONObject kvPair = array.getJSONObject(i);
                    AlertHelper.removeLowAlerts(this, kvPair.getString("ndc"), kvPair.getString("gcn"));
                    success = true;
                }
            }
        }
        final JSONObject json = new JSONObject();
        json.put("command", "handleCallback");

        final JSONObject params = new JSONObject();
        params.put("success", success.toString());
        json.put("params", params);
        json.put("callback", jobj.getInt("callback"));

        sendCallback(json);
    }

    /**
     * On API 19+ the location mode decides: off, or a missing setting, shows the settings dialog;
     * any other mode continues to requestLocationFix. Older versions treat an empty
     * allowed-providers list as off.
     */
    @SuppressLint("InlinedApi")
    void checkLocationSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int mode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);

                if (mode == Settings.Secure.LOCATION_MODE_OFF) {
                    showLocationSettingsDialog();
                } else {
                    requestLocationFix();
                }
            } catch (Settings.SettingNotFoundException e) {
                showLocationSettingsDialog();
            }
        } else {
            String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

            if (!TextUtils.isEmpty(locationProviders)) {
                requestLocationFix();
            } else {
                showLocationSettingsDialog();
            }
        }
    }

    /**
     * Reached from the settings dialog's negative button; with no provider enabled,
     * requestLocationFix replies at once without coordinates.
     */
    void retryLocation() {
        requestLocationFix();
    }

    /**
     * Same loop and reply as removeLowAlerts, calling AlertHelper.removeAlerts for each entry.
     */
    void handleRemoveAlerts(JSONObject jobj) throws JSONException {

        Boolean success = false;
        final JSONArray array = jobj.getJSONArray("params");
        if (array != null) {
            int len = array.length();

            for (int i = 0; i < len; i++) {
                if (!array.isNull(i)) {
                    final JSONObject kvPair = array.getJSONObject(i);
                    AlertHelper.removeAlerts(this, kvPair.getString("ndc"), kvPair.getString("gcn"));
                    success = true;
                }
            }
        }
        final JSONObject json = new JSONObject();
        json.put("command", "handleCallback");

        final JSONObject params = new JSONObject();
        params.put("success", success.toString());
        json.put("params", params);
        json.put("callback", jobj.getInt("callback"));

        sendCallback(json);
    }

    /**
     * Opens FindLocationActivity (request code 400) only when GPS or network location is enabled;
     * otherwise the page is answered at once with the currently stored ZIP state.
     */
    void requestLocationFix() {
        LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if ((locManager != null) && (locManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            final Intent intent = new Intent(this, FindLocationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 400);
        } else {
            sendLocation();
        }
    }

    /**
     * alertId stays -1 when the first param is null or the array is empty (isNull is true past the
     * end); otherwise AlertHelper returns the id.
     */
    void handleSetupLowAlert(JSONObject jobj) throws JSONException {
        final JSONArray array = jobj.getJSONArray("params");
        long alertId = -1;
        if (!array.isNull(0)) {
            final JSONObject kvPair = array.getJSONObject(0);
            alertId = AlertHelper.setupLowAlert(this, kvPair.getString("firstName"), kvPair.getInt("days"),
                    kvPair.getString("name"), kvPair.getString("ndc"), kvPair.getString("gcn"));
        }
        final JSONObject json = new JSONObject();
        json.put("command", "handleCallback");

        final JSONObject params = new JSONObject();
        params.put("alertId", alertId);
        json.put("params", params);
        json.put("callback", jobj.getInt("callback"));

        sendCallback(json);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        // 300 is the return from the system location settings; checking again answers the page
        // either way, with FindLocationActivity or a reply without coordinates.
        if (requestCode == 300) {
            requestLocationFix();
        } else if (requestCode == 400) {
            // On success an empty ZIP resets the sentinel and leaves the coordinates untouched. A
            // cancel also resets it, and any other result code keeps the previous values; a reply
            // is sent in every case.
            if (resultCode == RESULT_OK) {
                zipCode = intent.getStringExtra("CurrentZipCode");
                if (TextUtils.isEmpty(zipCode)) {
                    zipCode = "undefined";
                } else {
                    latitude = intent.getDoubleExtra("currentLatitude", 0);
                    longitude = intent.getDoubleExtra("currentLongitude", 0);
                }
            }
            if (resultCode == RESULT_CANCELED) {
                zipCode = "undefined";
            }
            sendLocation();
        } else if (requestCode == 600) {
            // The ID card and benefits acknowledgements are sent whatever the result code.
            sendIdCardAck();
        } else if (requestCode == 100) {
            sendBenefitsAck();
        } else if (requestCode == 700) {
            String requestedUrl;
            String theNCPDP;
            // Only a successful map result replies: a details request sends the chosen NCPDP, an
            // info request sends the info command, and anything else leaves the map callback
            // unanswered.
            if (resultCode == RESULT_OK) {
                requestedUrl = intent.getStringExtra("REQUESTED_URL");
                if (requestedUrl != null) {
                    if ("pharmacyDetailsActivity".equals(requestedUrl)) {
                        theNCPDP = intent.getStringExtra("theNCPDP");
                        if (theNCPDP != null) {
                            sendPharmacyNcpdp(theNCPDP);
                        }
                    } else if ("pharmacyInfoActivity".equals(requestedUrl)) {
                        sendPharmacyInfo();
                    }
                }
            }
        } else if (requestCode == 200) {
            // A successful scan with no password extra, or a cancel, leaves the "undefined"
            // sentinel, so the page receives notauthorized true.
            if (resultCode == RESULT_OK) {
                userPassword = intent.getStringExtra("getuserpassword");
                if (userPassword == null) {
                    userPassword = "undefined";
                }
            }
            if (resultCode == RESULT_CANCELED) {
                userPassword = "undefined";
            }
            sendUserPassword();
        }
    }

    /**
     * Static nested fragment so the framework can recreate it; the message resource travels in the
     * arguments so it survives recreation.
     */
    public static class LocationPermissionDialog extends DialogFragment {

        public static LocationPermissionDialog newInstance(int message) {
            LocationPermissionDialog dialogFragment = new LocationPermissionDialog();
            Bundle args = new Bundle();
            args.putInt("message", message);
            dialogFragment.setArguments(args);
            return dialogFragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The button handlers cast the host to MobileWebActivity, so this dialog only works
            // when shown from that activity.
            int message = getArguments().getInt("message");
            return new AlertDialog.Builder(getActivity())
                    .setIcon(0)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface
                                                    dialogInterface, int i) {
                            ((MobileWebActivity) getActivity()).showGpsDisabledMessage();
                        }
                    }).setNegativeButton(R.string.dont_allow, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface
                                                    dialogInterface, int i) {
                            ((MobileWebActivity) getActivity()).retryLocation();
                        }
                    }).create();
        }
    }

    /**
     * Shown when location is off; OK leads to the system settings, and the other button re-checks
     * providers.
     */
    void showLocationSettingsDialog() {
        DialogFragment dialogFragment = LocationPermissionDialog.newInstance(R.string.cur_loc_allow);
        dialogFragment.show(getFragmentManager(), "dialog");
    }

    /**
     * Type 1 reads "frequency" as HHMM times and skips "SKIP" entries, so ["0830","SKIP","2100"]
     * sets alerts for 8:30 and 21:00 with interval 0; a non-numeric time stops the loop but keeps
     * alerts already set. Types 2 and 3 need exactly [interval, HHMM]: ["3","0900"] gives interval
     * 3 at 9:00. Other types fail. success is sent as a JSON boolean, not a string.
     */
    void handleSetAlert(JSONObject jobj) throws JSONException {
        Boolean success = false;
        final JSONArray array = jobj.getJSONArray("params");
        if (!array.isNull(0)) {
            final JSONObject kvPair = array.getJSONObject(0);
            int type = kvPair.getInt("type");
            String name = kvPair.getString("medicationName");
            String ndc = kvPair.getString("ndc");
            String gcn = kvPair.getString("gcn");
            int vibrate = kvPair.getInt("vibrate");
            String user = kvPair.getString("firstName");
            String sound = kvPair.getString("ringtone");
            JSONArray times = kvPair.getJSONArray("frequency");
            int num = times.length();
            if (sound == null) {
                sound = "";
            }

            switch (type) {
                case 1:
                    for (int i = 0; i < num; i++) {
                        try {
                            if (!times.isNull(i)) {
                                String time = times.getString(i);
                                if (!"SKIP".equals(time)) {
                                    String hour = time.substring(0, 2);
                                    String minute = time.substring(2);
                                    AlertHelper.setAlert(this, ndc, gcn, vibrate, sound, user, type, name, Integer.parseInt(hour), Integer.parseInt(minute), 0);
                                    success = true;
                                }
                            }
                        } catch (NumberFormatException exc) {
                            break;
                        }
                    }
                    break;

                case 2:
                case 3:
                    try {
                        if ((num == 2) && (!times.isNull(0) && !times.isNull(1))) {
                            int interval = Integer.parseInt(times.getString(0));
                            AlertHelper.setAlert(this, ndc, gcn, vibrate, sound, user, type, name, Integer.parseInt(times.getString(1).substring(0, 2)),
                                    Integer.parseInt(times.getString(1).substring(2)), interval);
                            success = true;
                        }
                    } catch (NumberFormatException exc) {
                    }
                    break;

                default:
                    success = false;
                    break;
            }
        }

        final JSONObject json = new JSONObject();
        json.put("command", "handleCallback");

        final JSONObject params = new JSONObject();
        params.put("success", success);
        json.put("params", params);
        json.put("callback", jobj.getInt("callback"));

        sendCallback(json);
    }

    /**
     * The settings screen is started with request code 300, so returning from it triggers another
     * location check in onActivityResult.
     */
    void showGpsDisabledMessage() {
        Toast.makeText(this, R.string.please_turn_on_gps, Toast.LENGTH_LONG).show();
        startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 300);
    }

    /**
     * The callback number is stored before branching because permission, rationale and
     * activity-result paths all answer it later through sendLocation.
     */
    void handleGetCurrentLocation(JSONObject jobj) throws JSONException {
        locationCallbackId = jobj.getInt("callback");
        if (ActivityCompat.checkSelfPermission((Context) this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            checkLocationSettings();
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Required fields use getString, so a missing one throws before the activity starts and the
     * page gets no acknowledgement; pcn, pbpCode and cmsContractId are optional and default to
     * empty strings.
     */
    void handleDisplayIdCard(JSONObject jobj) throws JSONException {
        idCardCallbackId = jobj.getInt("callback");

        final Intent intent = new Intent(this, MemberIdActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        JSONArray params = jobj.getJSONArray("params");
        if (params != null && !params.isNull(0)) {
            JSONObject json = params.getJSONObject(0);
            bundle.putString("rxGroup", json.getString("rxGroup"));
            bundle.putString("rxBin", json.getString("rxBin"));
            bundle.putString("memberId", json.getString("memberId"));
            bundle.putString("patientName", json.getString("patientName"));
            bundle.putString("memberServicePhone", json.getString("memberServicePhone"));
            bundle.putString("homeDeliveryMessage", json.getString("homeDeliveryMessage"));

            bundle.putString("pcn", json.optString("pcn"));
            bundle.putString("pbpCode", json.optString("pbpCode"));
            bundle.putString("cmsContractId", json.optString("cmsContractId"));

            intent.putExtras(bundle);
            startActivityForResult(intent, 600);
        }
    }

    /**
     * Each element either holds a retailPharmaciesList or sortedPharmaciesList, or is itself a
     * pharmacy. Entries whose coordinates cannot be read are skipped. cannotPrice, preferredPPOInd
     * and isDcvMember are overwritten per element, so the last element wins, and the mail pharmacy
     * comes from the last element that has pricing. The map always opens with request code 700,
     * even with an empty list.
     */
    void handleSwitchToMapView(JSONObject jobj) throws JSONException {
        Pharmacy mailPharmacy = null;
        mapCallbackId = jobj.getInt("callback");
        final JSONArray array = jobj.getJSONArray("params");
        ArrayList<Pharmacy> aList = new ArrayList<Pharmacy>();
        boolean isDcvMember = false;
        int len = 0;
        String pharmacyType;
        String preferredPPOInd = null;
        boolean cannotPrice = false;
        if (array != null) {
            len = array.length();

            for (int i = 0; i < len; i++) {
                if (!array.isNull(i)) {
                    final JSONObject kvPair = array.getJSONObject(i);
                    cannotPrice = kvPair.optBoolean("cannotPrice");
                    JSONArray retailPharmaciesList = kvPair.optJSONArray("retailPharmaciesList");
                    if (retailPharmaciesList == null) {
                        retailPharmaciesList = kvPair.optJSONArray("sortedPharmaciesList");
                    }

                    preferredPPOInd = kvPair.optString("preferredPPOInd");
                    isDcvMember = kvPair.optBoolean("isDCVMember");
                    if (retailPharmaciesList != null) {
                        int twoLen = retailPharmaciesList.length();
                        for (int j = 0; j < twoLen; j++) {
                            if (retailPharmaciesList.isNull(j))
                                continue;
                            JSONObject jobjTwo = retailPharmaciesList.getJSONObject(j);
                            String ncpdp = jobjTwo.getString("theNCPDP");
                            String address = jobjTwo.getString("name");
                            boolean medDInd = jobjTwo.getBoolean("medDInd");
                            double lat;
                            double lng;
                            try {
                                lat = jobjTwo.getDouble("latitude");
                                lng = jobjTwo.getDouble("longitude");
                            } catch (Exception exc) {
                                continue;
                            }
                            boolean preferredIndicator = jobjTwo.getBoolean("preferredIndicator");
                            String line1 = jobjTwo.getString("venType");
                            String getsmart90IconInd = jobjTwo.getString("smart90IconInd");
                            String msg = jobjTwo.getString("smart90Ind");
                            boolean m90ind = jobjTwo.optBoolean("isVSM90Pharmacy");
                            pharmacyType = jobjTwo.getString("pharmacyType");
                            String price = jobjTwo.optString("priceAtThisPharmacy");
                            String daysSupply = jobjTwo.optString("daysSupply");
                            boolean notCoveredError = jobjTwo.optBoolean("notCoveredError");
                            boolean rejectError = jobjTwo.optBoolean("rejectError");
                            boolean dcvIconInd = jobjTwo.optBoolean("dcvIconInd");
                            boolean dcvMessageInd = jobjTwo.optBoolean("dcvMessageInd");
                            aList.add(new Pharmacy(lat, lng, address, medDInd, pharmacyType, preferredIndicator, getsmart90IconInd, msg, m90ind, ncpdp, line1, price, daysSupply, notCoveredError, rejectError, isDcvMember, dcvIconInd, dcvMessageInd));
                        }
                    } else {
                        String ncpdp = kvPair.getString("theNCPDP");
                        String address = kvPair.getString("name");
                        boolean medDInd = kvPair.getBoolean("medDInd");
                        double lat;
                        double lng;
                        try {
                            lat = kvPair.getDouble("latitude");
                            lng = kvPair.getDouble("longitude");
                        } catch (Exception exc) {
                            continue;
                        }
                        boolean preferredIndicator = kvPair.getBoolean("preferredIndicator");
                        String line1 = kvPair.getString("venType");
                        String getsmart90IconInd = kvPair.getString("smart90IconInd");
                        String msg = kvPair.getString("smart90Ind");
                        // In the flat form isVSM90Pharmacy is required (getBoolean), while inside
                        // a list it is optional.
                        boolean m90ind = kvPair.getBoolean("isVSM90Pharmacy");
                        pharmacyType = kvPair.getString("pharmacyType");

                        String price = kvPair.optString("priceAtThisPharmacy");
                        String daysSupply = kvPair.optString("daysSupply");
                        boolean notCoveredError = kvPair.optBoolean("notCoveredError");
                        boolean rejectError = kvPair.optBoolean("rejectError");
                        boolean dcvIconInd = kvPair.optBoolean("dcvIconInd");
                        boolean dcvMessageInd = kvPair.optBoolean("dcvMessageInd");
                        aList.add(new Pharmacy(lat, lng, address, medDInd, pharmacyType, preferredIndicator, getsmart90IconInd, msg, m90ind, ncpdp, line1, price, daysSupply, notCoveredError, rejectError, isDcvMember, dcvIconInd, dcvMessageInd));
                    }
                    // The mail pharmacy has no location, NCPDP or type, so it gets 0,0 coordinates
                    // and null fields and is passed separately from the retail list.
                    if (!kvPair.isNull("mailPharmacyPricing")) {
                        JSONObject mPharmObj = kvPair.getJSONObject("mailPharmacyPricing");
                        String ncpdp = null, address = mPharmObj.getString("mailPharmacyName"),
                                mailPrice = mPharmObj.optString("priceAtThisPharmacy"),
                                mailDaysSupply = mPharmObj.optString("daysSupply");
                        boolean notCoveredError = mPharmObj.optBoolean("notCoveredError");
                        boolean rejectError = mPharmObj.optBoolean("rejectError");
                        boolean medDInd = false, preferredIndicator = false;
                        double lat = 0.0, lng = 0.0;
                        String venType = null, smart90IconInd = null, msg = null;
                        boolean m90ind = false;
                        pharmacyType = null;
                        mailPharmacy = new Pharmacy(lat, lng, address, medDInd, pharmacyType, preferredIndicator,
                                smart90IconInd, msg, m90ind, ncpdp, venType, mailPrice, mailDaysSupply,
                                notCoveredError, rejectError, false, false, false);

                    }
                }
            }
        }

        Intent intent = new Intent(this, PharmacyMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("retailPharmaciesList", aList);
        if (mailPharmacy != null) {
            bundle.putParcelable("mailPharmacy", mailPharmacy);
        }
        bundle.putBoolean("cannotPrice", cannotPrice);
        bundle.putString("preferredPPOInd", preferredPPOInd);
        intent.putExtras(bundle);
        startActivityForResult(intent, 700);

    }

    /**
     * Answers the pending map request with the NCPDP the user picked in the map screen.
     */
    private void sendPharmacyNcpdp(String ncpdp) {
        final JSONObject json = new JSONObject();

        try {
            json.put("command", "handleCallback");
            final JSONObject params = new JSONObject();
            params.put("theNCPDP", ncpdp);
            json.put("params", params);
            json.put("callback", mapCallbackId);

            sendCallback(json);
        } catch (JSONException e) {
            /**
             * Do nothing
             */
        }
    }

    /**
     * Uses the stored position; if both coordinates are 0 it takes currentLocation from the
     * request and stores it, so later calls reuse it. The map URL joins the position and the two
     * address lines. success is false when no app can open the URL, and no reply is sent when
     * params is null.
     */
    void handleGetDirections(JSONObject jobj) throws JSONException {
        final JSONArray array = jobj.getJSONArray("params");
        Boolean success = true;
        if (array != null) {
            if (!array.isNull(0)) {
                final JSONObject kvPair = array.getJSONObject(0);
                final JSONObject pharmacy = kvPair.getJSONObject("pharmacy");
                String destAddress = pharmacy.getString("addressLine1") + pharmacy.getString("addressLine2");
                if (latitude == 0 && longitude == 0) {
                    final JSONObject cLoc = kvPair.getJSONObject("currentLocation");
                    latitude = cLoc.getDouble("latitude");
                    longitude = cLoc.getDouble("longitude");
                }
                StringBuffer uBuff = new StringBuffer("http://maps.google.com/maps?saddr=").append(latitude).append(',').append(longitude).append("&daddr=").append(destAddress);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new String(uBuff)));

                if ((getApplicationContext() != null) && (intent.resolveActivity(app.getPackageManager()) != null)) {
                    startActivity(intent);
                } else {
                    success = false;
                }
            }
            final JSONObject json = new JSONObject();
            json.put("command", "handleCallback");

            final JSONObject params = new JSONObject();
            params.put("success", success);
            json.put("params", params);
            json.put("callback", jobj.getInt("callback"));

            sendCallback(json);
        }

    }

    /**
     * Lists notification sounds, filling the array by cursor position so each index holds that
     * row's ringtone URI. The loop ends when moveToNext fails after the last row, and an empty
     * cursor replies with an empty array. The cursor is closed in finally even if building the
     * reply throws.
     */
    void handleChooseNotificationSound(JSONObject jobj) throws JSONException {
        RingtoneManager manager = new RingtoneManager(this);
        manager.setType(RingtoneManager.TYPE_NOTIFICATION);

        Cursor c = null;
        try {
            c = manager.getCursor();
            int count = c.getCount();
            Uri[] urlList = new Uri[count];
            if (count > 0 && c.moveToFirst()) {
                while (true) {
                    int position = c.getPosition();
                    urlList[position] = manager.getRingtoneUri(position);

                    if (c.isAfterLast() || !c.moveToNext()) {
                        break;
                    }
                }
            }

            final JSONObject json = new JSONObject();
            json.put("command", "handleCallback");

            final JSONArray params = new JSONArray();
            for (int i = 0; i < count; i++) {
                params.put(i, urlList[i].toString());
            }
            json.put("params", params);
            json.put("callback", jobj.getInt("callback"));
            sendCallback(json);
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

    }

    /**
     * Opens the first param's value in whatever app resolves it; success is true only when an
     * activity was started and is sent as a string.
     */
    void handleStartBrowser(JSONObject jobj) throws JSONException {
        Boolean success = false;
        JSONArray array = jobj.getJSONArray("params");
        if (array != null) {
            JSONObject kvPair = array.getJSONObject(0);
            String value = kvPair.getString("value");
            if (!TextUtils.isEmpty(value)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                if ((getApplicationContext() != null) && (intent.resolveActivity(app.getPackageManager()) != null)) {
                    success = true;
                    startActivity(intent);
                }
            }
        }

        JSONObject json = new JSONObject();
        json.put("command", "handleCallback");

        JSONObject params = new JSONObject();
        params.put("success", success.toString());
        json.put("params", params);
        json.put("callback", jobj.getInt("callback"));
        sendCallback(json);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press goes through handleBackNavigation, so held-key repeats fall through
        // to the default handling; when consumed, onBackPressed is not reached.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (handleBackNavigation()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Also covers back paths that do not go through onKeyDown; if handleBackNavigation declines,
     * the default behaviour finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (handleBackNavigation()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the pending callback numbers under the same keys onCreate reads, so results
        // arriving after recreation still reach the right page request.
        super.onSaveInstanceState(outState);

        outState.putInt("getCurrentLocation", locationCallbackId);
        outState.putInt("switchToMapView", mapCallbackId);
        outState.putInt("displayIdCard", idCardCallbackId);
        outState.putInt("displayDigitalBenefitsGuideIdCard", benefitsCallbackId);
        outState.putInt("getuserpassword", passwordCallbackId);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onDestroy() {
        // Drops session cookies, resets the application's secure flag and pauses the WebView
        // together with the global timers before the activity is torn down.
        if (Build.VERSION.SDK_INT < 21) {
            CookieManager.getInstance().removeSessionCookie();
        } else {
            CookieManager.getInstance().removeSessionCookies(null);
        }
        MyApplication.setSecureFlag(false);
        pauseWebView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The application reference is restored before resuming, because the intent-launching
        // paths use it for PackageManager lookups.
        if (app == null) {
            app = (MyApplication) getApplicationContext();
        }
        // Does nothing unless pauseWebView ran earlier.
        resumeWebView();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The WebView is not paused here, so timers and page scripts keep running while the
        // activity is in the background.
        super.onPause();
    }
}
