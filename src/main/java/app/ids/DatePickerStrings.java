package app.ids;

import androidx.annotation.StringRes;

import com.weltenia.medcopharmacy.R;

/** Default texts of the app's date picker dialog (PrimaryDatePickerDialog). */
public abstract class DatePickerStrings {
    @StringRes public static final int confirm = R.string.date_picker_confirm;
    @StringRes public static final int title = R.string.date_picker_title;
}
