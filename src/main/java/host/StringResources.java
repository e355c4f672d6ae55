package host;

import com.weltenia.medcopharmacy.R;

/** String resource ids the dialogs fall back to. */
public final class StringResources {
    public static final int defaultPositiveButtonText = R.string.alert_dialog_default_positive_button;

    /** A dismissible chip's close icon, described with the chip's label. */
    public static final int dismissChipDescription = R.string.chip_dismiss_description;

    /** The password field's visibility toggle, while the password is shown and while it is masked. */
    public static final int passwordShownDescription = R.string.password_shown_description;
    public static final int passwordHiddenDescription = R.string.password_hidden_description;

    private StringResources() {
    }
}
