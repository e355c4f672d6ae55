/*
 * Limits a Material 3 date picker to the inclusive range from startDate to endDate, where a null
 * bound leaves that side open; years are compared by year number, days by turning epoch
 * milliseconds into a LocalDate.
 */
package app.ui.dialogs;

import app.navigation3.EpochDateConverterKt;

import java.time.LocalDate;

import androidx.compose.material3.SelectableDates;

public final class DateRangeValidator implements SelectableDates {
    public final LocalDate endDate;
    public final LocalDate startDate;

    public DateRangeValidator(LocalDate startDate, LocalDate endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public boolean isSelectableYear(int year) {
        LocalDate end;
        LocalDate start = this.startDate;
        // A whole year passes when it equals the start or end year, even if only part of that year
        // lies inside the range.
        return (start == null || year >= start.getYear()) && ((end = this.endDate) == null || year <= end.getYear());
    }

    @Override
    public boolean isSelectableDate(long milliseconds) {
        LocalDate epochMillisToLocalDate = EpochDateConverterKt.epochMillisToLocalDate(milliseconds);
        LocalDate start = this.startDate;
        // Using !isBefore and !isAfter keeps both boundary days themselves selectable.
        if (start == null || !epochMillisToLocalDate.isBefore(start)) {
            LocalDate end = this.endDate;
            return end == null || !epochMillisToLocalDate.isAfter(end);
        }
        return false;
    }
}
