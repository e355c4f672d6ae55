package webview;

import adobe.analytics.AnalyticsTracker;
import cart2.CartRepository;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.webview.WebViewDialogFragment;
import okhttp3.OkHttpClient;

/**
 * Members injector for WebViewDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class WebViewDialogFragmentInjector {

    private WebViewDialogFragmentInjector() {
    }

    public static void injectDialogManager(WebViewDialogFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectOkHttpClient(WebViewDialogFragment target, OkHttpClient value) {
        target.okHttpClient = value;
    }

    public static void injectCartRepository(WebViewDialogFragment target, CartRepository value) {
        target.cartRepository = value;
    }

    public static void injectDataStore(WebViewDialogFragment target, AnalyticsTracker value) {
        target.dataStore = value;
    }
}
