package app.ui.dialogs;

import app.navigation3.EpochDateConverterKt;

import java.time.LocalDate;

import androidx.compose.material3.SelectableDates;

/**
 * A null start or end leaves that side open; both bounds are inclusive.
 */
public final class DateRangeValidator implements SelectableDates {
    public final LocalDate endDate;
    public final LocalDate startDate;

    public DateRangeValidator(LocalDate startDate, LocalDate endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public boolean isSelectableYear(int year) {
        LocalDate localDate2;
        LocalDate localDate3 = this.startDate;
        // Compares years only, e.g. start 2020-06-01 still allows year 2020.
        return (localDate3 == null || year >= localDate3.getYear()) && ((localDate2 = this.endDate) == null || year <= localDate2.getYear());
    }

    @Override
    public boolean isSelectableDate(long milliseconds) {
        // Dates on the start or end day itself pass.
        LocalDate epochMillisToLocalDate = EpochDateConverterKt.epochMillisToLocalDate(milliseconds);
        LocalDate localDate = this.startDate;
        if (localDate == null || !epochMillisToLocalDate.isBefore(localDate)) {
            LocalDate localDate2 = this.endDate;
            return localDate2 == null || !epochMillisToLocalDate.isAfter(localDate2);
        }
        return false;
    }
}
