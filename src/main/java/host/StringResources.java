package host;

import com.weltenia.medcopharmacy.R;

/** String resource ids the dialogs fall back to. */
public final class StringResources {
    public static final int defaultPositiveButtonText = R.string.alert_dialog_default_positive_button;

    private StringResources() {
    }
}
