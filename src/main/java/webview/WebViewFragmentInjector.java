package webview;

import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.webview.WebViewFragment;
import okhttp3.OkHttpClient;

/**
 * Members injector for WebViewFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class WebViewFragmentInjector {

    private WebViewFragmentInjector() {
    }

    public static void injectDialogManager(WebViewFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectOkHttpClient(WebViewFragment target, OkHttpClient value) {
        target.okHttpClient = value;
    }
}
